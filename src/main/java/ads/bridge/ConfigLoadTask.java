/*
 * Background task that turns a config JSON string into an ActionRef and hands it to the main
 * thread inside a ConfigApplyTask; when the string is null or empty, the fallback callback is
 * posted instead. On error it submits a FAILED status for the session when the manager has a
 * config holder and the blocked probe is not registered, then reports the error and posts the
 * fallback.
 */
package ads.bridge;

import android.content.Context;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import config.ConfigHolder;

import java.util.ArrayList;

public final class ConfigLoadTask extends BaseTask
{
    public final BridgeManager manager;
    public final Context                       context;
    public final String                        configJson;
    public final AdLoaderBase                listener;
    public final String                        adUnitId;
    public final String                        sessionId;
    public final ProbeBase                  blockedKeys;
    public final RunOnceTask                    fallbackCallback;

    public ConfigLoadTask(BridgeManager manager,
                   Context context, String configJson,
                   AdLoaderBase listener,
                   String adUnitId, String sessionId,
                   ProbeBase blockedKeys,
                   RunOnceTask fallbackCallback)
    {
        this.manager      = manager;
        this.context              = context;
        this.configJson           = configJson;
        this.listener             = listener;
        this.adUnitId             = adUnitId;
        this.sessionId            = sessionId;
        this.blockedKeys          = blockedKeys;
        this.fallbackCallback     = fallbackCallback;
    }

    @Override
    public final void run()
    {
        ActionRef fetchedContext = null;

        // TextUtils.isEmpty treats null and an empty string alike; ConfigParser catches its own
        // JSON errors, so a malformed but non-empty string still reaches ActionRef.
        if (!TextUtils.isEmpty(configJson))
        {
            ConfigParser   parser = new ConfigParser(configJson, manager.requestContext);
            fetchedContext        = new ActionRef(context, parser, manager.dispatcher, manager.statusTracker, listener);
        }

        if (fetchedContext != null)
        {
            // In this branch the fallback is not posted here but carried inside the apply task
            // together with the ad unit and listener.
            MainThreadPoster.post(new ConfigApplyTask(manager, fetchedContext, blockedKeys, sessionId, true, fallbackCallback, adUnitId, listener));
        }
        else
        {
            MainThreadPoster.post(fallbackCallback);  // no config to parse
        }
    }

    @Override
    public final void onError(Throwable e)
    {
        ConfigHolder rcRef;

        if ((rcRef = manager.configHolder) != null)
        {
            ArrayList probes;

            // Only the read of the list reference is done under the manager lock; the contains
            // check below runs after the lock is released.
            synchronized (manager)
            {
                probes = manager.registeredProbes;
            }

            if (!probes.contains(blockedKeys))
            {
                MainThreadPoster.submit(new StatusUpdate(rcRef, sessionId, LoadStatus.FAILED));
            }
        }

        // The fallback is posted after reporting whether or not a status was submitted above.
        ArgUtils.reportError(StringFog.decrypt("", ""), StringFog.decrypt("", "") + sessionId, e, true, true, false);
        MainThreadPoster.post(fallbackCallback);
    }
}
