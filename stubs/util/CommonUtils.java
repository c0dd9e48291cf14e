// Stand-in for Google Mobile Ads' common helpers.
package util;

import java.util.HashMap;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static HashMap<String, String> singletonHashMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static String buildString(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
