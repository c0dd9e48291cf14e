/*
 * Defines one kind, the first instance, whose numeric id is 1.
 */
package ads.core;

/** The kind of an SDK instance that an event is reported for. */
public enum InstanceType {
    FIRST_INSTANCE(1);

    public final int id;

    InstanceType(int id) {
        this.id = id;
    }
}
