/*
 * Supplies the current value of one flag through zza, typed as Object.
 */
package flags;

/** Gives the current value of one flag. */
public interface FlagSupplier {
    Object zza();
}
