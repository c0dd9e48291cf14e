/*
 * Holds one banner's request, container, reporter and event context, plus its mutable view state.
 * The banner view and its frame are held through weak references, so this holder does not keep
 * them alive. Both references start empty, and get returns null until they are set.
 */
package levelplay;

import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * The state behind one shown banner: its request, container, reporter and views.
 */
public final class BannerAdViewInternal {
    public final Object request;
    public final AdContainer container;
    public final Object reporter;
    public final Object eventContext;
    public WeakReference<? extends View> bannerViewRef = new WeakReference<>(null);
    public WeakReference<FrameLayout> containerRef = new WeakReference<>(null);
    public View.OnAttachStateChangeListener attachListener;
    /**
     * Volatile, so a change written on one thread is seen by readers on other threads without
     * locking.
     */
    public volatile boolean attached;

    public BannerAdViewInternal(Object request, AdContainer container, Object reporter, Object eventContext) {
        this.request = request;
        this.container = container;
        this.reporter = reporter;
        this.eventContext = eventContext;
    }
}
