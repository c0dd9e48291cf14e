// Stand-in for Play Billing PendingPurchasesParams: which pending purchases the client accepts.
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    private boolean oneTimeProducts;

    public boolean isEnabledForOneTimeProducts() {
        return oneTimeProducts;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean oneTimeProducts;

        public Builder enableOneTimeProducts() {
            oneTimeProducts = true;
            return this;
        }

        public PendingPurchasesParams build() {
            PendingPurchasesParams params = new PendingPurchasesParams();
            params.oneTimeProducts = oneTimeProducts;
            return params;
        }
    }
}
