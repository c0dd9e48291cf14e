/*
 * Lets a skip control be toggled, queried for whether it is skippable, and triggered.
 */
package solrivia;

public interface SkipCallback {

    public abstract void onToggle(boolean skippable);

    public abstract boolean isSkippable();

    public abstract void onSkip();
}
