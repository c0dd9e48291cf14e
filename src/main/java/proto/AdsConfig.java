/*
 * Built only through newBuilder(). The builder collects a retry config and a timeout config, and
 * build copies both references into an immutable AdsConfig. A setter left uncalled leaves its
 * field null.
 */
package proto;

/** Request policy of the ads client: retries and timeouts. */
public final class AdsConfig {
    public final RetryConfig retryConfig;
    public final TimeoutConfig timeoutConfig;

    private AdsConfig(Builder builder) {
        this.retryConfig = builder.retryConfig;
        this.timeoutConfig = builder.timeoutConfig;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private RetryConfig retryConfig;
        private TimeoutConfig timeoutConfig;

        public Builder setRetryConfig(RetryConfig retryConfig) {
            this.retryConfig = retryConfig;
            return this;
        }

        public Builder setTimeoutConfig(TimeoutConfig timeoutConfig) {
            this.timeoutConfig = timeoutConfig;
            return this;
        }

        /**
         * Each build makes a new AdsConfig from the builder's current fields, so later setter
         * calls do not change configs already built.
         */
        public AdsConfig build() {
            return new AdsConfig(this);
        }
    }
}
