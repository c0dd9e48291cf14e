/*
 * Produces an offline-utilities object from the context and configuration stored at construction,
 * by one of two routes. loadOfflineUtils instantiates a creator class from the loaded ads module,
 * reaches it through a binder proxy and asks it for the object. loadRemote gets the object from a
 * GetUniversalRequest instead. Failures on the module route give null, and getFallback also
 * returns null.
 */
package ads.offline;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import app.support.AppUtils;
import com.google.android.gms.internal.ads.br_2;
import com.google.android.gms.internal.ads.ws_2;
import com.google.android.gms.internal.ads.ys_2;
import wrapper.ObjectHolder;

public final class OfflineUtilsProvider extends OfflineLoaderBase {
    public final br_2 config;
    public final Context context;

    /**
     * The IconPickAdapter argument is not stored; only the context and configuration are kept.
     */
    public OfflineUtilsProvider(IconPickAdapter intervalMeasurements, Context context, br_2 configuration) {
        this.context = context;
        this.config = configuration;
    }

    @Override
    public final Object getFallback() {
        return null;
    }

    @Override
    public final Object loadOfflineUtils() {
        ObjectHolder objectWrapper = new ObjectHolder(this.context);
        
        ys_2 ysUtilsCreator;
        try {
            IBinder binder = (IBinder) AppUtils.loadAdsModule(this.context).instantiate("com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl");
            if (binder == null) {
                ysUtilsCreator = null;
            } else {
                // Reuse an existing proxy, otherwise talk to the binder through a new proxy
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                ysUtilsCreator = localInterface instanceof ws_2 ? (ws_2) localInterface
                        : new ws_2(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 1);
            }
        } catch (Exception e) {
            // Any exception while loading the module or instantiating the creator ends the call
            // with null.
            return null;
        }
        
        try {
            br_2 adapterCreator = this.config;
            // If the binder was null, ysUtilsCreator is null and this call throws
            // NullPointerException, which the catch below turns into null, as it does a
            // RemoteException.
            return ((ws_2) ysUtilsCreator).o4(objectWrapper, adapterCreator);
        } catch (RemoteException | NullPointerException e) {
            return null;
        }
    }

    @Override
    public final Object loadRemote(GetUniversalRequest getUniversalRequest) {
        // Like loadOfflineUtils, wraps the context in a new ObjectHolder on each call.
        return getUniversalRequest.createOfflineUtils(new ObjectHolder(this.context), this.config, 262180000);
    }
}
