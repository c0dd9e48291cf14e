/*
 * Declares an empty interface with no methods, so implementing it only tags a type.
 */
package ads.core;

public interface ConfigMarker {
}
