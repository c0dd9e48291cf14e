/*
 * The meaning of primary and secondary depends on the method that runs. For the gif order
 * callbacks they are the XicApp and IconPackManager, for accept a MessagingRpc and
 * RegisterRequest, and for onComplete a PendingCalls and TaskCompletionSource. onNoValue, and
 * onValue with parseable JSON, end by setting loaded and scheduling a LoadIconsTask with flag 0.
 * accept sends one binder transaction.
 */
package app.iconpack;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;

import app.callbacks.ValueCallback;

import binder.ResultBinder;

import cloudmsg.MessagingClient;
import cloudmsg.MessagingRpc;
import cloudmsg.MessagingServiceProxy;
import cloudmsg.ParcelHelper;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import gmsclient.ServiceClient;

import io.beldato.xiconchanger.XicApp;

import java.util.Iterator;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

import packages.PackageInfoProvider;

import rpc.PendingCalls;

import app.async.AsyncTaskAdapter;

// Shared callback: gif order loading, cloud messaging registration and pending call cleanup.
public final class PushRegistrationTask implements ValueCallback, j_2, OnCompleteListener {
  /**
   * Each method casts these fields to its own types, so a mismatched construction fails with
   * ClassCastException.
   */
  public final Object primary;
  public final Object secondary;

  public PushRegistrationTask(Object first, Object second) {
    this.primary = first;
    this.secondary = second;
  }

  @Override
  public void onNoValue() {
    ThreadPoolExecutor shared = IconPackManager.sharedExecutor;
    ((IconPackManager)this.secondary).loaded = true;
    IconPackManager manager = (IconPackManager)this.secondary;
    LoadIconsTask task = new LoadIconsTask(0, (XicApp)this.primary, manager);
    (new AsyncTaskAdapter(2, task)).executeOnExecutor(manager.workExecutor);
  }

  @Override
  public void accept(Object clientObject, Object sourceObject) {
      try {
          MessagingRpc rpc = (MessagingRpc) this.primary;
          TaskCompletionSource source = (TaskCompletionSource) sourceObject;
          ServiceClient client = (MessagingClient) clientObject;
          ResultBinder binder = new ResultBinder(rpc, source);
          Context context = rpc.context;
          int versionCode = 0;

          try {
              versionCode = PackageInfoProvider.get(context).getPackageInfo(0, context.getPackageName()).versionCode;
          } catch (PackageManager.NameNotFoundException ignored) {
          }

          RegisterRequest request = (RegisterRequest) this.secondary;
          request.g = versionCode;
          MessagingServiceProxy service = (MessagingServiceProxy) client.getService();
          ComplianceOptions options = new ComplianceOptions(-1, -1, 0, true);
          Parcelable.Creator<ApiMetadata> creator = ApiMetadata.CREATOR;
          ApiMetadata metadata = new ApiMetadata(options, false);
          boolean flag = false;
          metadata.d = flag;
          flag = metadata.d;
          ApiMetadata sentMetadata = new ApiMetadata(metadata.b, true);
          sentMetadata.d = flag;
          // The request parcel carries the interface token and the reply binder, then each
          // parcelable preceded by 1, which marks it as present.
          Parcel data = Parcel.obtain();
          data.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
          int marker = ParcelHelper.marker;
          data.writeStrongBinder(binder);
          data.writeInt(1);
          request.writeToParcel(data, 0);
          data.writeInt(1);
          sentMetadata.writeToParcel(data, 0);
          Parcel reply = Parcel.obtain();

          try {
              // Flags 0 makes this a blocking call; readException rethrows any exception the
              // remote side wrote into the reply.
              service.remote.transact(1, data, reply, 0);
              reply.readException();
          } finally {
              // Both parcels return to the pool whether or not the transaction throws.
              data.recycle();
              reply.recycle();
          }
      } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
      }
  }

  @Override
  public void onValue(Object o) {
    String json = (String)o;
    JSONObject object;
    try {
      object = new JSONObject(json);
    } catch (Throwable e) {
      ThreadPoolExecutor shared = IconPackManager.sharedExecutor;
      ((IconPackManager)this.secondary).loaded = true;
      return;
    }

    SimpleArrayMap orderMap = ((IconPackManager)this.secondary).orderMap;
    Iterator keys = object.keys();

    while(keys.hasNext()) {
      String key = (String)keys.next();
      // Stored values are the positions written by saveOrder, and optInt yields 0 for a
      // non-numeric value; for example {"/a.gif":2} maps /a.gif to 2.
      orderMap.put(key, object.optInt(key));
    }

    ThreadPoolExecutor shared = IconPackManager.sharedExecutor;
    object.toString();
    ((IconPackManager)this.secondary).loaded = true;
    IconPackManager manager = (IconPackManager)this.secondary;
    LoadIconsTask task = new LoadIconsTask(0, (XicApp)this.primary, manager);
    (new AsyncTaskAdapter(2, task)).executeOnExecutor(manager.workExecutor);
  }

  @Override
  public void onComplete(Task task) {
    PendingCalls calls = (PendingCalls)this.primary;
    TaskCompletionSource source = (TaskCompletionSource)this.secondary;
    synchronized (calls.lock) {
      // Once the task completes, its source is dropped from the pending calls while holding
      // calls.lock.
      calls.pending.remove(source);
    }
  }

  /**
   * Stores the manager as secondary and the app as primary, the reverse of the parameter order,
   * matching the casts in onValue and onNoValue.
   */
  public PushRegistrationTask(IconPackManager manager, XicApp app) {
    this.secondary = manager;
    this.primary = app;
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
