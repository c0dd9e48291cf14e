/*
 * Keeps the producer of replacement data as an untyped reference, fixed at construction.
 */
package mediation;

/** Replaces a corrupt data store file with what its producer makes. */
public final class CorruptionHandler {
    public final Object produceNewData;

    public CorruptionHandler(Object produceNewData) {
        this.produceNewData = produceNewData;
    }
}
