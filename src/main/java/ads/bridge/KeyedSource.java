/*
 * A Key that carries an extra name and resolves by passing that name to the inherited resolve.
 * withName builds a copy with a new second constructor value, keeping the scope and name and
 * sharing the same attributes and params references.
 */
package ads.bridge;

public final class KeyedSource extends Key {
    public final String name;

    public KeyedSource(final String s, final String s2, final String name) {
        super(s, s2);
        this.name = name;
    }

    @Override
    public final String resolveKey() {
        return this.resolve(this.name);
    }

    @Override
    public final Key withName(final String str) {
        final KeyedSource keyedSource = new KeyedSource(super.scope, str, this.name);
        keyedSource.attributes = this.attributes;
        keyedSource.params = this.params;
        return keyedSource;
    }
}
