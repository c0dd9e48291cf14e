/*
 * Built only through newBuilder(). Each setter stores one value and returns the builder for
 * chaining, and build copies all six into final fields. Numbers never set stay 0 and are stored
 * without range checks, so zero attempts or a negative delay pass through.
 */
package proto;

/** How a failed request is retried. */
public final class RetryConfig {
    public final int timeoutMs;
    public final int maxAttempts;
    public final float jitter;
    public final boolean exponentialBackoff;
    public final int initialDelayMs;
    public final float multiplier;

    private RetryConfig(Builder builder) {
        this.timeoutMs = builder.timeoutMs;
        this.maxAttempts = builder.maxAttempts;
        this.jitter = builder.jitter;
        this.exponentialBackoff = builder.exponentialBackoff;
        this.initialDelayMs = builder.initialDelayMs;
        this.multiplier = builder.multiplier;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int timeoutMs;
        private int maxAttempts;
        private float jitter;
        private boolean exponentialBackoff;
        private int initialDelayMs;
        private float multiplier;

        public Builder setTimeoutMs(int timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Builder setMaxAttempts(int maxAttempts) {
            this.maxAttempts = maxAttempts;
            return this;
        }

        public Builder setJitter(float jitter) {
            this.jitter = jitter;
            return this;
        }

        /**
         * No setter takes false, so once this is called, every later build from this builder has
         * exponential backoff on.
         */
        public Builder useExponentialBackoff() {
            this.exponentialBackoff = true;
            return this;
        }

        public Builder setInitialDelayMs(int initialDelayMs) {
            this.initialDelayMs = initialDelayMs;
            return this;
        }

        public Builder setMultiplier(float multiplier) {
            this.multiplier = multiplier;
            return this;
        }

        /**
         * Configs already built keep their values when the same builder is changed and built
         * again, since the constructor copies the fields.
         */
        public RetryConfig build() {
            return new RetryConfig(this);
        }
    }
}
