/*
 * A mutable HashMap of named values, empty when created and not synchronized.
 */
package sdk;

/** One group of the parameters of an ad request, filled when the request is built. */
public final class DeviceParams {
    public final java.util.Map<String, Object> values = new java.util.HashMap<>();
}
