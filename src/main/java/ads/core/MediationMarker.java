/*
 * Declares no methods, so implementing types carry it purely as a type tag.
 */
package ads.core;

public interface MediationMarker {
}
