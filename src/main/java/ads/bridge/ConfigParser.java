/*
 * Parses a config JSON string into string fields, lazily built segment and rule maps, and a list
 * of excluded keys. The constructor reads the scalar fields and defines each entry of one section
 * into the parent RequestContext; any exception there is logged and skips the remaining steps.
 * getSegments and getRules build their result on first use and cache it in a field, so later calls
 * return the same object. getRules chains a new RequestContext onto the parent rules and then
 * binds every excluded key to null in it.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigParser {
    public static final String logKey;
    public static final String ttlKey;
    public String region;
    public static final String excludedKeysKey;
    public static final String fieldRulesKey;
    public String version;
    public String logTag;
    public static final String segmentsKey;

    public JSONObject json = new JSONObject();

    public RequestContext parentRules;

    public RequestContext cachedRules;

    public LinkedHashMap cachedSegments;

    public String mode;

    public CacheTimer cacheTimer;

    public String placement;
    public String token;

    /**
     * Assigns the key constants that getSegments and getRules look up in json.
     */
    static
    {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        logKey = StringFog.decrypt("", "");
        ttlKey = StringFog.decrypt("", "");
        fieldRulesKey = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        excludedKeysKey = StringFog.decrypt("", "");
        segmentsKey = StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    public ConfigParser(String rcJson, RequestContext parentRules)
    {
        try{
            // If the string is not valid JSON, the exception skips everything below, leaving
            // parentRules and all string fields null while json keeps its empty initial object, so
            // getSegments later returns null.
            json        = new JSONObject(rcJson);
            this.parentRules = parentRules;

            // optString returns an empty string for a missing key, so each field reached here ends
            // up non-null.
            logTag = json.optString(StringFog.decrypt("", ""));
            version = json.optString(StringFog.decrypt("", ""));
            token = json.optString(StringFog.decrypt("", ""));
            region = json.optString(StringFog.decrypt("", ""));
            mode = json.optString(StringFog.decrypt("", ""));

            // Pre-process: define each entry of this section in the parent rules
            if (json.has(StringFog.decrypt("", ""))) {
                // optJSONObject returns null when the value is not an object, and the keys() call
                // then throws into the catch below, so later entries are not defined.
                JSONObject segmentsObj = json.optJSONObject(StringFog.decrypt("", ""));
                Iterator<String> keysIt = segmentsObj.keys();
                while (keysIt.hasNext()) {
                    String segEnumName = keysIt.next();
                    Object segValueObj = segmentsObj.opt(segEnumName);
                    // put the raw value to bindings under its String key
                    this.parentRules.define(segValueObj, segEnumName);
                }
            }
        }
        catch (Throwable e)
        {
            // logTag is still null here when the JSON itself failed to parse.
            CommandLogger.log(logTag, StringFog.decrypt("", ""), e, null);
        }
    }

    public LinkedHashMap getSegments()
    {
        // A missing or non-object section leaves the cache null, so each later call checks json
        // again and returns null again.
        if (cachedSegments == null) {
            JSONObject segmentsObj = json.optJSONObject(segmentsKey);
            LinkedHashMap segs = null;
            if (segmentsObj != null)
            {
                segs = new LinkedHashMap();
                Iterator<String> segKeysIt = segmentsObj.keys();
                while (segKeysIt.hasNext())
                {
                    String segEnumName = segKeysIt.next();
                    // The map keeps the order in which keys() yields the names; a value that is
                    // not an object reaches SegmentConfig as null.
                    SegmentConfig segment = new SegmentConfig(logTag, segEnumName, segmentsObj.optJSONObject(segEnumName));
                    segs.put(segEnumName, segment);
                }
            }
            cachedSegments = segs;
        }
        return cachedSegments;
    }

    public RequestContext getRules()
    {
        if (cachedRules == null) {
            JSONObject fitleredDict = json.optJSONObject(fieldRulesKey);
            String ruleLabel = RuleDefaults.label;
            LinkedHashMap filtered = null;

            if (fitleredDict != null)
            {
                filtered = new LinkedHashMap();
                Iterator<String> filtKeysIt = fitleredDict.keys();
                while (filtKeysIt.hasNext())
                {
                    String filtKey = filtKeysIt.next();

                    ValueResolver ev = null;
                    try {
                        String ruleStr = fitleredDict.optString(filtKey);
                        // Only values that are JSON strings get the two surrounding pieces added
                        // before tokenizing; numbers, booleans and nested values are tokenized
                        // from their optString text unchanged.
                        if (fitleredDict.opt(filtKey) instanceof String)
                            ruleStr = StringFog.decrypt("", "") + ruleStr + StringFog.decrypt("", "");
                        ArrayList toks = Tokenizer.tokenize(logTag, ruleStr, ruleStr);
                        ev = new RuleParser().parse(toks);
                    } catch (Throwable e) {
                        StringBuilder message = new StringBuilder();
                        ArgUtils.appendLabel("", "", filtKey, message);
                        CommandLogger.log(logTag, message.append(StringFog.decrypt("", "")).append(fitleredDict.optString(filtKey)).toString(), e, null);
                    }

                    // A rule that fails to tokenize or parse is logged and stored as null, so its
                    // key still appears in the map.
                    filtered.put(filtKey, ev);
                }
            }

            // Created even when there is no rule section, with filtered left null, so cachedRules
            // is always non-null after the first call.
            cachedRules = new RequestContext(filtered, parentRules, true);

            JSONArray excludedDict = json.optJSONArray(excludedKeysKey);

            ArrayList flaggedKeys = null;
            if (excludedDict != null)
            {
                flaggedKeys = new ArrayList();
                for (int index = 0; index < excludedDict.length(); index++)
                {
                    String fkey = excludedDict.optString(index);
                    // Entries that canonicalize to null are dropped; e.g. three entries where one
                    // yields null leave two keys.
                    String canonical = KeyUtils.canonicalize(fkey);
                    if (canonical != null)
                    {
                        flaggedKeys.add(canonical);
                    }
                }
            }

            if (flaggedKeys != null)
            {
                for (Object flaggedKey : flaggedKeys)
                {
                    // Written straight into the new context's bindings after it is built from the
                    // parsed rules, so each excluded key ends up mapped to null there.
                    cachedRules.bindings.put((String) flaggedKey, null);
                }
            }
        }
        return cachedRules;
    }
}
