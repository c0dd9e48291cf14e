/*
 * Holds the object that asked for a token, set once at construction and never changed.
 */
package sdk;

/** Who asked for a token. */
public final class TokenRequestContext {
    public final Object owner;

    public TokenRequestContext(Object owner) {
        this.owner = owner;
    }
}
