/*
 * Chooses which of the two ids MediationIds returns.
 */
package ads.core;

public enum IdType {
    MEDIATION,
    PROVIDER,
}
