/*
 * Tries alternative match rules in order and returns the first result whose boolean, string or
 * numeric flag is set. It records the index of the rule being tried in the environment's count
 * field for the duration of the call.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class ChoiceMatcher extends ChoiceBase {

    /**
     * Copied from the constructor's list into an array; order decides which rule wins.
     */
    public final MatchRule[] children;

    public ChoiceMatcher(ArrayList rules, byte flavor) {
        super(flavor);
        this.children = new MatchRule[rules.size()];
        rules.toArray(this.children);
    }

    @Override
    public final int countNodes() {
        // Counts this node as 2 plus all children. For example, two children of 1 node each give
        // 4.
        int count = 2;
        for (MatchRule child : this.children) {
            count += child.countNodes();
        }
        return count;
    }

    @Override
    public final int countMatches(Environment env) {
        // Counts 1 plus the node counts of the first env.count children. For example, env.count =
        // 2 gives 1 + children[0].countNodes() + children[1].countNodes().
        int count = 1;
        for (int i = 0; i < env.count; i++) {
            count += this.children[i].countNodes();
        }
        return count;
    }

    @Override
    public final ValueWrapper invoke(Environment env, BridgeContext bridge) {
        ValueWrapper result = new ValueWrapper(null);
        // Each child matches against a fresh child environment whose parent is env, so bindings a
        // failed child makes do not leak into env.
        Environment proxy = new Environment(new HashMap(), env, false);
        int savedCount = env.count;
        // Saved and reset so env.count equals the index of the child being tried. It is restored
        // on both exits.
        env.count = 0;
        for (MatchRule child : this.children) {
            result = child.match(proxy, bridge);
            // Any one flag ends the search. ToggleResultFactory results, for example, always set
            // one flag.
            if (result.cachedBoolean || result.cachedString || result.cachedNumeric) {
                env.count = savedCount;
                return result;
            }
            env.count++;
        }
        env.count = savedCount;
        // With no flagged result, the last child's result is returned; with no children, a wrapper
        // holding null is returned.
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!super.equals(o)) return false;
        ChoiceMatcher that = (ChoiceMatcher) o;
        return Arrays.equals(this.children, that.children);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.children);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringFog.decrypt("", ""));
        for (MatchRule child : this.children) {
            // Each child line is indented two spaces per depth level, and the closing text one
            // level less.
            for (int i = 0; i < this.depth; i++) {
                sb.append("  ");
            }
            sb.append(child.toString());
            sb.append("\n");
        }
        for (int i = 0; i < this.depth - 1; i++) {
            sb.append("  ");
        }
        sb.append(StringFog.decrypt("", ""));
        return sb.toString();
    }
}
