/*
 * Abstract class with no members, so it cannot be instantiated directly.
 */
package ads.core;

public abstract class FormatStatusMap {
}
