/*
 * Immutable value holding one module's initialization parameters, made only through its Builder.
 * newBuilder returns a builder whose setters chain, and build copies the builder's three fields
 * into a new instance.
 */
package ads.proto;

import com.google.protobuf.ByteString;

/** One module's parameters in the initialization request. */
public final class ModuleInitParam {
    public final String moduleName;
    public final ByteString value;
    public final String className;

    private ModuleInitParam(Builder builder) {
        this.moduleName = builder.moduleName;
        this.value = builder.value;
        this.className = builder.className;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Unset fields default to the empty string and ByteString.EMPTY rather than null, so a
         * built param holds null only if a setter was passed null.
         */
        private String moduleName = "";
        private ByteString value = ByteString.EMPTY;
        private String className = "";

        public Builder setModuleName(String moduleName) {
            this.moduleName = moduleName;
            return this;
        }

        public Builder setValue(ByteString value) {
            this.value = value;
            return this;
        }

        public Builder setClassName(String className) {
            this.className = className;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * yield several params.
         */
        public ModuleInitParam build() {
            return new ModuleInitParam(this);
        }
    }
}
