/*
 * Persists a callback payload as JSON under a key prefixed with the request's payload, unless the
 * stored count for that prefix is above 10000. The count is read from the KeyValueStore of the
 * BillingListener that is the context's target. The write goes through the context's storeValue.
 * Whatever path the task takes, it releases its listener lock through EventBus at the end.
 */
package ads.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;

import storage.BillingListener;

public final class SendEventTask extends BaseTask {
   public final MessageDispatcher request;
   public final CallbackPayload payload;
   public final CallbackListener lock;

   public SendEventTask(MessageDispatcher request, CallbackPayload payload, CallbackListener lock) {
      this.request = request;
      this.payload = payload;
      this.lock = lock;
   }

   @Override
   public final void execute() {
      CallbackPayload payload = this.payload;
      CallbackListener lock = this.lock;
      MessageDispatcher request = this.request;
      try {
         EventContext context = request.context;
         String suffix = StringFog.decrypt("", "");
         String countKey = request.payload + suffix;
         BillingListener listener = (BillingListener) context.target;
         // getClass() throws on a null target here, and the finally block still releases the lock.
         listener.getClass();
         int count = 0;
         // Any failure while reading the count leaves it at 0, so storing goes ahead.
         try {
            count = ((KeyValueStore) listener.store).getValue(countKey);
         } catch (Throwable ignored) {
         }
         // Stop storing once the stored count is above the limit.
         if (count > 10000) {
            return;
         }

         String key = payload.key;
         key = request.payload + key;
         // The key is empty only when both the request prefix and the payload key are empty; such
         // events are logged as errors and not stored.
         if (TextUtils.isEmpty(key)) {
            DebugLog.logErrorDetailed(MessageDispatcher.describe(request), StringFog.decrypt("", ""), StringFog.decrypt("", ""), null, null, true);
            return;
         }

         String value;
         // A payload that cannot be turned into JSON is dropped without logging.
         try {
            value = payload.toJson().toString();
         } catch (JSONException e) {
            return;
         }

         DebugLog.logDebugDetailed(MessageDispatcher.describe(request), true, value, StringFog.decrypt("", ""), StringFog.decrypt("", ""));

         request.context.storeValue(key, value);
      } finally {
         // EventBus.release runs on every exit, including early returns and thrown exceptions, so
         // the lock is not kept after the task ends.
         if (lock != null) {
            EventBus.release(lock);
         }
      }
   }
}
