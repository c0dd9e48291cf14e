/*
 * Collects the settings for one ad instance and turns them into a request, taking the id from an
 * explicit value, from the instance name, or from the clock.
 */
package ads.core;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.logging.LogTag;
import sdk.SdkInfo;

public final class InstanceConfig
{

    public String instanceId;
    public HashMap parameters;
    public boolean dynamicId;
    public boolean rewarded;
    public boolean multipleAllowed;
    public InstanceExtras extras;
    public boolean shared;
    public String customData;
    public final String instanceName;
    public final EventMarker eventMarker;

    /**
     * A null name fails at once with a NullPointerException, while the event marker is stored as
     * given without a check.
     */
    public InstanceConfig(String s, EventMarker eventmarker)
    {
        rewarded = false;
        multipleAllowed = false;
        extras = null;
        shared = false;
        customData = null;
        String sdkId = SdkInfo.id;
        if(s == null)
        {
            throw new NullPointerException("Instance name can't be null");
        } else
        {
            instanceName = s;
            eventMarker = eventmarker;
            return;
        }
    }

    /**
     * An instanceId set beforehand is used unchanged, and an id is derived only when it is null.
     */
    public final AdRequest2 build()
    {
        String s = instanceId;
        if(s == null)
        {
            JSONObject jsonobject = new JSONObject();
            try
            {
                jsonobject.put("name", instanceName);
                jsonobject.put("rewarded", rewarded);
            }
            catch(JSONException jsonexception)
            {
                AdLogging.logger.logException(jsonexception);
                LogTag.INTERNAL.logWarning(jsonexception.toString());
            }
            // Without these flags the id is derived from the instance name, otherwise it is made unique by time
            if(!multipleAllowed && !dynamicId)
            {
                // For example, a rewarded instance named home gets ManRewInst_home, while a
                // non-rewarded one gets home itself.
                if(jsonobject.optBoolean("rewarded"))
                {
                    s = (new StringBuilder("ManRewInst_")).append(jsonobject.optString("name")).toString();
                } else
                {
                    s = jsonobject.optString("name");
                }
            } else
            {
                // The id is the current epoch time in milliseconds as text, so builds made at
                // different moments get different ids.
                s = String.valueOf(System.currentTimeMillis());
            }
        }
        return new AdRequest2(s, instanceName, rewarded, multipleAllowed, dynamicId, shared, customData, parameters, eventMarker, extras);
    }
}
