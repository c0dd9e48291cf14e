/*
 * Sends a JSON payload for the session held by a SessionOwner. It first stores the payload in the
 * EventSender's store and then works out a URL from the app id and a config value. That value
 * comes from a section of the remote config when not in test mode, and from
 * RemoteConfig.getValue() in test mode. It then starts a LoadTask on a new single-thread executor,
 * with a SessionResponseHandler for the reply. A cancelled connectivity state or an empty URL logs
 * and stops without sending.
 */
package ads.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.concurrent.Executors;

import org.json.JSONObject;

import ads.core.SessionResponseHandler;
import session.SessionHolder;

public final class SendConfigTask extends BaseTask {

    public final SessionOwner owner;
    public final JSONObject payload;

    public SendConfigTask(SessionOwner sessionOwner, JSONObject payload) {
        this.owner = sessionOwner;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        String configValue;
        SessionHolder sessionContainer = this.owner.session;
        JSONObject payload = this.payload;
        ((EventSender) sessionContainer.value).store.updateConfig(payload);
        EventSender eventSender = (EventSender) sessionContainer.value;
        ConnectivityState connectivity = eventSender.connectivity;
        AppInfo appInfo = eventSender.appInfo;
        if (!SdkInstance.getInstance().testMode) {
            RemoteConfig config = eventSender.getConfig();
            JSONObject content;
            // The config content is taken under the config's lock; the section lookup runs on that
            // snapshot.
            synchronized (config) {
                content = (JSONObject) config.content;
            }
            JSONObject section = content.optJSONObject(StringFog.decrypt("", ""));
            if (section != null) {
                // An absent field falls back to the config's default value, and so does an absent
                // section.
                configValue = section.optString(StringFog.decrypt("", ""), config.defaultValue);
            } else {
                configValue = config.defaultValue;
            }
        } else {
            configValue = eventSender.getConfig().getValue();
        }
        String appId = appInfo.id;
        // Null parts become empty strings, so the URL is never the text "null"; for example a null
        // app id gives just the separator followed by the config value.
        String url = new StringBuilder().append(appId == null ? "" : appId).append(StringFog.decrypt("", ""))
                .append(configValue == null ? "" : configValue).toString();
        EventSender targetSender = (EventSender) sessionContainer.value;
        StoreActionRunnable storeActionRunnable = targetSender.stores.actionRunnable;
        Context context = targetSender.context;
        SdkCore sdkInstance = SdkInstance.getInstance();
        // The request is marked as a new session only when ads are enabled and the current session
        // differs from the session count.
        boolean sessionChanged = sdkInstance.isAdsEnabled() && sdkInstance.currentSession != sdkInstance.getSessionCount();
        SessionResponseHandler responseHandler = new SessionResponseHandler(sessionContainer);
        if (!TextUtils.isEmpty(url)) {
            FileEntryStore request = new FileEntryStore(payload, url, storeActionRunnable, context, sessionChanged);
            // A cancelled connectivity state logs an error, and no request is sent.
            if (!connectivity.cancelled) {
                LoadTask loadTask = new LoadTask(connectivity, responseHandler, request);
                String logTag = TimeUtils.TAG;
                try {
                    // Each send makes its own executor, so the load runs off the calling thread
                    // and execute returns at once.
                    Executors.newSingleThreadExecutor().execute(loadTask);
                    return;
                } catch (Throwable error) {
                    // A failure to hand off the task, for example a rejected execution, is
                    // reported here instead of escaping.
                    ArgUtils.reportError(error, TimeUtils.TAG, false, StringFog.decrypt("", ""));
                    return;
                }
            }
            DebugLog.logError(ConnectivityState.TAG, StringFog.decrypt("", ""));
            return;
        }
        String tag = ConnectivityState.TAG;
        // An empty URL is logged at verbose level with forced set, so it shows when the level
        // filter allows VERBOSE.
        DebugLog.logVerbose(tag, tag, StringFog.decrypt("", ""), true);
    }
}
