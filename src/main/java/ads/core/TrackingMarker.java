/*
 * Empty interface that tags a type without adding any methods.
 */
package ads.core;

public interface TrackingMarker {
}
