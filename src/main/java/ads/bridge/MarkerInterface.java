/*
 * Declares no methods; implementing it only tags a type.
 */
package ads.bridge;

public interface MarkerInterface {
}
