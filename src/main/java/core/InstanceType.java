/*
 * Holds one id, fixed at construction; equality is by reference.
 */
package core;

/**
 * A kind of instance event, by the id it is recorded under.
 */
public final class InstanceType {
    public final int id;

    public InstanceType(int id) {
        this.id = id;
    }
}
