/*
 * b is public and mutable, and stays null until assigned.
 */
package ads.bridge;

/** An item of a batch with its payload. */
public class qi_2 {
    public xs_2 b;
}
