/*
 * Built only through newBuilder(). Each setter stores one timeout and returns the builder, and
 * build copies all four into final fields. A timeout never set stays 0, and no value is checked,
 * so negatives pass through.
 */
package proto;

/** Timeouts of one request, in milliseconds. */
public final class TimeoutConfig {
    public final int connectTimeout;
    public final int readTimeout;
    public final int writeTimeout;
    public final int callTimeout;

    /**
     * Copying at construction means later setter calls on the same builder leave configs already
     * built unchanged.
     */
    private TimeoutConfig(Builder builder) {
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
        this.writeTimeout = builder.writeTimeout;
        this.callTimeout = builder.callTimeout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int connectTimeout;
        private int readTimeout;
        private int writeTimeout;
        private int callTimeout;

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setWriteTimeout(int writeTimeout) {
            this.writeTimeout = writeTimeout;
            return this;
        }

        public Builder setCallTimeout(int callTimeout) {
            this.callTimeout = callTimeout;
            return this;
        }

        public TimeoutConfig build() {
            return new TimeoutConfig(this);
        }
    }
}
