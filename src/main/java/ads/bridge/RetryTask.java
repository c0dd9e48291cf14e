package ads.bridge;

/** Runs the config fetch again, if one is still pending. */
public final class RetryTask implements Runnable {
    public final TaggedWrapper2 owner;

    public RetryTask(TaggedWrapper2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Runnable request = ((FetchManager) owner.tertiary).pendingRequest;
        if (request != null) {
            request.run();
        }
    }
}
