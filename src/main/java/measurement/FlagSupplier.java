/*
 * A single-method source of one flag's current, untyped value.
 */
package measurement;

/** Gives the current value of one measurement flag. */
public interface FlagSupplier {
    Object supply();
}
