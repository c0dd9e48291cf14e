/*
 * Carries the instance id a fetch is made for, fixed at construction.
 */
package settings;

/** What a settings fetch is made for. */
public final class SettingsRequest {
    public final String instanceId;

    public SettingsRequest(String instanceId) {
        this.instanceId = instanceId;
    }
}
