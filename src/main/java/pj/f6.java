/*
 * An empty class with no members; only its type and each instance's identity can be used.
 */
package pj;

public class f6 {
}
