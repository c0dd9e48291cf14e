/*
 * A ValueResolver that resolves its next resolver, binds the resulting value in the environment
 * under the key's name, and returns that same result unchanged. Equality and hashing combine key
 * and next, on top of super.equals.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

public final class ChainedSessionKey extends ValueResolver {

    public ChainedSessionKey(AdParamsHolder key, ValueResolver next) {
        this.key = key;
        this.next = next;
    }

    public final AdParamsHolder key;
    public final ValueResolver next;

    @Override
    public final ModifierResult lookup(Environment env, BridgeContext context) {
        // next resolves first so that its value can be bound; define updates the nearest enclosing
        // environment that already holds the name, or else adds it to env.
        ModifierResult result = this.next.resolve(env, context);
        String scope = this.key.name;
        env.define(result.value, scope);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The cast below depends on super.equals returning false for objects of any other class.
        if (!super.equals(other)) {
            return false;
        }
        ChainedSessionKey that = (ChainedSessionKey) other;
        if (this.key != null ? !this.key.equals(that.key) : that.key != null) return false;
        return this.next != null ? this.next.equals(that.next) : that.next == null;
    }

    @Override
    public final int hashCode() {
        // For example, a key hash of 2 and a next hash of 5 give 31*2+5 = 67; a null key or next
        // counts as 0.
        int result = 31 * (this.key != null ? this.key.hashCode() : 0);
        return result + (this.next != null ? this.next.hashCode() : 0);
    }

    public final String toString() {
        return this.key + StringFog.decrypt("", "") + this.next;
    }
}
