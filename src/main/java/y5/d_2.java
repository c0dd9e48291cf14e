/*
 * An empty class with no fields or methods.
 */
package y5;

public class d_2 {
}
