// Stand-in for Smaato's IntegrationType: how an ad was integrated.
package com.smaato.sdk.ng.models;

public enum IntegrationType {
    DIRECT,
    MEDIATION,
    HEADER_BIDDING
}
