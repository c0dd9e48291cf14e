/*
 * An immutable pair of an instance's name and sub-provider id. Both are set in the constructor,
 * and either may be null.
 */
package ads.core;

/**
 * Network settings of one ad instance.
 */
public final class InstanceSettings {
    public final String name;
    public final String subProviderId;

    public InstanceSettings(String name, String subProviderId) {
        this.name = name;
        this.subProviderId = subProviderId;
    }
}
