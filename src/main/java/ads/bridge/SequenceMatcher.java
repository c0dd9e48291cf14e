/*
 * Resolves each child resolver in order and returns their values as a list in one wrapper. It is
 * used to build an argument sequence.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;

public final class SequenceMatcher extends ValueResolver {

    public final ValueResolver[] children;

    public SequenceMatcher(ArrayList resolvers) {
        this.children = new ValueResolver[resolvers.size()];
        resolvers.toArray(this.children);
    }

    @Override
    public final ValueWrapper lookup(Environment env, BridgeContext bridge) {
        // A new list is made on each lookup, so callers can keep it without later lookups changing
        // it.
        ArrayList result = new ArrayList();
        ValueResolver[] resolvers = this.children;
        for (ValueResolver resolver : resolvers) {
            ValueWrapper resolved = resolver.resolve(env, bridge);
            // Only each value is kept; flags set on the child wrappers are dropped, so a sequence
            // never short-circuits a ChoiceMatcher.
            result.add(resolved.value);
        }
        return new ValueWrapper(result);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;
        SequenceMatcher other = (SequenceMatcher) o;
        return Arrays.equals(this.children, other.children);
    }

    @Override
    public final int hashCode() {
        // Hashes the children only, matching the child comparison in equals.
        return Arrays.hashCode(this.children);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        String joined = ValueResolver.join(this.children);
        sb.append(joined);
        // Completes the text from the decoded prefix and the comma-joined children through
        // ArgUtils.toText.
        return ArgUtils.toText(sb, "", "");
    }
}
