/*
 * Holds a fixed int kind. The static field is volatile, so every thread sees a newly stored
 * holder.
 */
package ads.core;

/** The one shared holder that AdsHelper.getInstance makes on first use; kind tells its role. */
public final class InitRequestContinuation {
    public static volatile InitRequestContinuation instance;

    public final int kind;

    public InitRequestContinuation(int kind) {
        this.kind = kind;
    }
}
