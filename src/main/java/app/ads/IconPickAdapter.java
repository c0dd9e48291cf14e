/*
 * Not final, so subclasses can add behaviour; the instance id is fixed at construction.
 */
package app.ads;

/**
 * A mediation network adapter instance, known by its instance id.
 */
public class IconPickAdapter {

    public final String instanceId;

    public IconPickAdapter(String instanceId) {
        this.instanceId = instanceId;
    }
}
