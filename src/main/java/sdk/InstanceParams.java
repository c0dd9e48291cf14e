/*
 * Holds the instance id string given at construction in a final field.
 */
package sdk;

/** The ad instance part of an ad request. */
public final class InstanceParams {
    public final String instanceId;

    public InstanceParams(String instanceId) {
        this.instanceId = instanceId;
    }
}
