/*
 * Keeps the app's mediation key in one shared instance; the field is volatile, so every thread
 * sees the latest value.
 */
package app.mediation;

/** Mediation settings of the running app. */
public final class MediationSettings {
    public static final MediationSettings instance = new MediationSettings();

    private volatile String mediationKey = "";

    public String getMediationKey() {
        return mediationKey;
    }

    public void setMediationKey(String mediationKey) {
        // Null is stored as the empty string, so the getter never returns null.
        this.mediationKey = mediationKey == null ? "" : mediationKey;
    }
}
