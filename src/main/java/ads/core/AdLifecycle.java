package ads.core;

public interface AdLifecycle {
    void addLifecycleObserver(AppLifecycleObserver observer);
}
