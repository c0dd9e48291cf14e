/*
 * Two constants, each holding the lowercase string that is passed to the billing library.
 */
package billing;

/**
 * A Play product type, as the billing library names it.
 */
public enum ProductType {
    INAPP("inapp"),
    SUBS("subs");

    public final String value;

    ProductType(String value) {
        this.value = value;
    }
}
