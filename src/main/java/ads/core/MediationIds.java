/*
 * Holds the ids of two instance types and uses -1 for a type that is missing.
 */
package ads.core;

public final class MediationIds {
    public final int mediationId;
    public final int providerId;

    public MediationIds(InstanceType mediationType, InstanceType adProviderType) {
        mediationId = mediationType != null ? mediationType.id : -1;
        providerId = adProviderType != null ? adProviderType.id : -1;
    }

    public final int getIdFor(IdType idType) {
        // Only MEDIATION selects the mediation id; PROVIDER and null both give the provider id.
        return IdType.MEDIATION.equals(idType) ? mediationId : providerId;
    }
}
