/*
 * value is the server's code: d counts per day and h per hour.
 */
package ads.core;

/**
 * The period a placement's impression cap counts over, by its server value.
 */
public enum CappingUnit {
    PER_DAY("d"),
    PER_HOUR("h");

    public final String value;

    CappingUnit(String value) {
        this.value = value;
    }
}
