/*
 * Wraps one dynamic value and converts it to a number, a truth value or a display string.
 */
package ads.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ModifierResult {

    public final Object value;

    public boolean cachedBoolean;
    public boolean cachedNumeric;
    public boolean cachedString;

    public ModifierResult(Object value) {
        this.value = value;
    }

    /**
     * Only Integer, Long and Double count as numbers; any other value, including Float or a
     * numeric String, gives null.
     */
    public Number asNumber() {
        Number num = null;
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Double) {
            return (Double) value;
        }
        return num;
    }

    /**
     * Truth rules: null, false, numeric zero and the empty string are false, and any other object
     * is true; for example 0L gives false and "0" gives true.
     */
    public boolean asBoolean() {
        boolean result;
        if (value == null) {
            result = false;
        } else if (value instanceof Boolean) {
            result = (Boolean) value;
        } else if (value instanceof Integer) {
            result = (Integer) value != 0;
        } else if (value instanceof Long) {
            result = (Long) value != 0L;
        } else if (value instanceof Double) {
            result = (Double) value != 0.0d;
        } else if (value instanceof String) {
            String string = (String) value;
            result = string != null && !TextUtils.isEmpty(string);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * A String gets a prefix from StringFog.decrypt and is finished by ArgUtils.concat; any other
     * value, null included, uses plain concatenation, so null prints as "null".
     */
    public String toString() {
        if (value instanceof String) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringFog.decrypt("", ""));
            sb.append(value);
            return ArgUtils.concat(sb, "", "");
        }
        return "" + value;
    }
}
