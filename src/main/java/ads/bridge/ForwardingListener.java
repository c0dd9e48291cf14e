/*
 * Fans each WebView event out to two bridges. The delegate is called at once on the calling
 * thread. The same arguments are then wrapped in a task and posted to the main thread for the
 * dispatcher. As a result the delegate always handles an event before the dispatcher does, and an
 * exception from the delegate stops the post.
 */
package ads.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public final class ForwardingListener extends ArgUtils {
    public final WebViewEventBridge delegate;
    public final WebViewEventBridge dispatcher;

    public ForwardingListener(WebViewEventBridge listener, WebViewEventBridge dispatch) {
        // The base class receives 5; that value is not used in this class.
        super(5);
        this.delegate = listener;
        this.dispatcher = dispatch;
    }

    @Override
    public final void onViewReady(JSONObject json, WebView webView, View divider) {
        this.delegate.onViewReady(json, webView, divider);
        // Posting defers the dispatcher's call, so it runs after this method returns, even when
        // the caller is already on the main thread.
        MainThreadPoster.post(new ViewReadyTask(this.dispatcher, json, webView, divider));
    }

    @Override 
    public final void onListenerEvent(JSONObject json, WebView webView, BridgeWebListener listener, View divider) {
        this.delegate.onListenerEvent(json, webView, listener, divider);
        MainThreadPoster.post(new ListenerEventTask(this.dispatcher, json, webView, listener, divider));
    }

    @Override 
    public final void onRefEvent(JSONObject json, WebView webView, WebViewRef button, View divider) {
        // Reference events carry the WebViewRef into both calls unchanged.
        this.delegate.onRefEvent(json, webView, button, divider);
        MainThreadPoster.post(new RefEventTask(this.dispatcher, json, webView, button, divider));
    }

    @Override 
    public final void onViewLoaded(JSONObject json, WebView webView, View divider) {
        this.delegate.onViewLoaded(json, webView, divider);
        MainThreadPoster.post(new ViewLoadedTask(this.dispatcher, json, webView, divider));
    }

    @Override 
    public final void onViewVisible(JSONObject json, WebView webView, View divider) {
        this.delegate.onViewVisible(json, webView, divider);
        MainThreadPoster.post(new ViewVisibleTask(this.dispatcher, json, webView, divider));
    }

    @Override 
    public final void onViewInteraction(JSONObject json, WebView webView, View divider) {
        this.delegate.onViewInteraction(json, webView, divider);
        MainThreadPoster.post(new ViewInteractionTask(this.dispatcher, json, webView, divider));
    }

    @Override 
    public final void onViewClosed(JSONObject json, WebView webView, View divider) {
        this.delegate.onViewClosed(json, webView, divider);
        MainThreadPoster.post(new ViewClosedTask(this.dispatcher, json, webView, divider));
    }

    @Override 
    public final void onRefChanged(JSONObject json, WebView webView, WebViewRef button, View divider) {
        this.delegate.onRefChanged(json, webView, button, divider);
        // Reference changes follow the same order: the delegate first, then the deferred
        // dispatcher task.
        MainThreadPoster.post(new RefChangedTask(this.dispatcher, json, webView, button, divider));
    }
}
