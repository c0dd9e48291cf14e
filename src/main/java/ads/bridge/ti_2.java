/*
 * d stays null until set; j starts as an empty list.
 */
package ads.bridge;

/** The owner of batches: its dispatcher and its pending requests. */
public class ti_2 {
    public dr_2 d;
    public final java.util.List<Object> j = new java.util.ArrayList<>();
}
