/*
 * Immutable wrapper holding the name of one JSON schema key.
 */
package jsonformat;

/** A key of a JSON schema. */
public final class SchemaKey {
    public final String name;

    public SchemaKey(String name) {
        this.name = name;
    }
}
