/*
 * Holds the single MediationManager, created when this class loads.
 */
package mediation;

/**
 * The one mediation manager of the process.
 */
public final class MediationManagers {
    public static final MediationManager instance = new MediationManager();

    private MediationManagers() {
    }
}
