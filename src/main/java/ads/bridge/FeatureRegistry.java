/*
 * Builds at class load an unmodifiable, insertion-ordered map from keys to lists of ProbeBase
 * steps, and checks whether a step's class can be loaded. The static block runs three chains: each
 * starts from a fresh key, passes it repeatedly through ArgUtils.registerGroup together with the
 * shared map, and finally maps the last returned key to a two-step list. isClassAvailable either
 * runs the step's own probe or loads its class by name, and turns any Throwable into false.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class FeatureRegistry
{

    public static final String defaultName = StringFog.decrypt("", "");
    /**
     * Arrays.asList gives a fixed-size list, so set works but add and remove throw.
     */
    public static final List requiredNames = Arrays.asList(
            StringFog.decrypt("", ""),
            StringFog.decrypt("", ""),
            StringFog.decrypt("", "")
    );
    /**
     * The map itself rejects changes, but the lists stored in it are fixed-size Arrays.asList
     * views whose elements can still be replaced with set.
     */
    public static final Map stepsByKey;

    static
    {
        LinkedHashMap result = new LinkedHashMap();
        // each registerGroup call takes the previous key and yields the next one
        String key = StringFog.decrypt("", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        // The key returned by this last call is used directly as the entry key, so the variable
        // key is not updated here.
        result.put(ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", ""),
                Arrays.asList(new ProbeBase[] {
                        new ActionMapping(0),
                        new MappingProbe(0)
                }));
        // Resetting key starts a second, independent chain in the same map; a put with a key
        // already present replaces its value but keeps its original position.
        key = StringFog.decrypt("", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        result.put(ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", ""),
                Arrays.asList(new ProbeBase[]{
                        new RewardProbe(),
                        new OguryRewardInfo()
                }));
        // Third chain, shorter than the first two, ending in its own two-step list.
        key = StringFog.decrypt("", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        key = ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", "");
        result.put(ArgUtils.registerGroup(new ProbeBase[]{}, result, key, "", ""),
                Arrays.asList(new ProbeBase[]{
                        new RecoveryBlock(),
                        new YandexAdapterProvider()
                }));
        // Wrapping happens only after every put, so readers get the finished map once class
        // initialization is complete.
        stepsByKey = Collections.unmodifiableMap(result);
    }

    /** Проверяет доступность класса, указанного в шаге. */
    public static boolean isClassAvailable(ProbeBase step)
    {
        try
        {
            if(!ArgUtils.class.getName().equals(""))
            {
                step.probe();
            }
            else
            {
                String class_name = step.getClassName();
                ConfigStore2 config = ConfigFactory.getStore();
                JSONObject json = null;
                // Only the read of data is done under the store's lock; the flag lookup uses that
                // reference after the lock is released.
                synchronized (config)
                {
                    json = (JSONObject) config.data;
                }

                // With the flag set, the three-argument Class.forName loads the class through this
                // class's loader without running its static initializers; otherwise the
                // one-argument form initializes it using the caller's loader.
                if(json != null && json.optBoolean(config.skipInitKey, false))
                {
                    Class.forName(class_name, false, FeatureRegistry.class.getClassLoader());
                }
                else
                {
                    Class.forName(class_name);
                }
            }
            return true;
        }
        catch (Throwable t)
        {
            // Any Throwable, whether a missing class, a linkage error or a failure inside probe,
            // maps to false, so callers cannot tell these cases apart.
            return false;
        }
    }

}
