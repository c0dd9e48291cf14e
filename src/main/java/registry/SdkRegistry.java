/*
 * One instance with kind 0 is built eagerly at class load and returned by getInstance. The
 * constructor is public, and each registry makes its own new ContextHolder.
 */
package registry;

import appcontext.ContextHolder;

/**
 * The SDK's process-wide registry; holder keeps the application context.
 */
public final class SdkRegistry {
    private static final SdkRegistry INSTANCE = new SdkRegistry(0);

    public final int kind;
    public final Object holder;

    public SdkRegistry(int kind) {
        this.kind = kind;
        this.holder = new ContextHolder();
    }

    public static SdkRegistry getInstance() {
        return INSTANCE;
    }
}
