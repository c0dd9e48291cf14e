/*
 * Base for resolvers that look up a value in an environment and follow chained resolvers, plus a
 * helper that joins arguments into text.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class ValueResolver {
    /**
     * Separators go only between items, and String items get delimiters on both sides. Other items
     * use their string form, with null appended as text, and an empty array yields an empty
     * string.
     */
    public static String join(Object[] args) {
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (Object obj : args) {
            if (!first) {
                builder.append(StringFog.decrypt("", ""));
            }
            if (obj instanceof String) {
                builder.append(StringFog.decrypt("", ""))
                        .append(obj)
                        .append(StringFog.decrypt("", ""));
            } else {
                builder.append(obj);
            }
            first = false;
        }

        return builder.toString();
    }

    // Keeps resolving while the result is itself a resolver
    public final ValueWrapper resolve(Environment env, BridgeContext cfg) {
        ValueWrapper w = lookup(env, cfg);
        // A null lookup result is returned unchanged.
        if (w != null) {
            Object obj = w.value;
            if (obj instanceof ValueResolver) {
                w = ((ValueResolver)obj).resolve(env, cfg);
            }
        }

        return w;
    }

    public abstract ValueWrapper lookup(Environment env, BridgeContext cfg);

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other != null && this.getClass() == other.getClass();
        }
    }

    @Override
    public int hashCode() {
        return this.getClass().hashCode();
    }
}
