/*
 * Shared SkipCallback that ignores toggle and skip calls and always reports itself skippable.
 */
package solrivia;

public final class NoOpSkipCallback implements SkipCallback {
    public static final NoOpSkipCallback instance = new NoOpSkipCallback();

    @Override
    public void onToggle(boolean skippable) {}

    @Override
    public boolean isSkippable() {
        return true;
    }

    @Override
    public void onSkip() {}
}
