/*
 * Holds a mutable name set at construction and nothing else.
 */
package wj;

/** An ad unit by name. */
public class c_2 {
    public String name;

    public c_2(String name) {
        this.name = name;
    }
}
