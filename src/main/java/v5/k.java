/*
 * Holds no state or behaviour; it serves only as the type of n_2's e and f fields.
 */
package v5;

public class k {
}
