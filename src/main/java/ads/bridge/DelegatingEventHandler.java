/*
 * Forwards each web ad event in two steps. It first calls delegate synchronously on the calling
 * thread. It then posts, through MainThreadPoster.postEvent, a matching task (AttachTask,
 * ClickTask and so on) built with eventDispatcher and the same arguments. Both targets share the
 * CommandBridge type, so each event method is mirrored one to one.
 */
package ads.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public final class DelegatingEventHandler extends ArgUtils {
    public final CommandBridge delegate;
    public final CommandBridge eventDispatcher;

    public DelegatingEventHandler(CommandBridge delegate, CommandBridge eventDispatcher) {
        super(17);
        this.delegate = delegate;
        this.eventDispatcher = eventDispatcher;
    }

    @Override
    public final void onAttached(JSONObject json, WebView webView, Activity activity) {
        // The delegate runs before the task is posted. An exception from it therefore prevents the
        // task from being posted at all.
        this.delegate.onAttached(json, webView, activity);
        MainThreadPoster.postEvent(new AttachTask(this.eventDispatcher, json, webView, activity));
    }

    @Override
    public final void onWebClick(JSONObject json, WebView webView, Object obj, Activity activity) {
        this.delegate.onWebClick(json, webView, obj, activity);
        // obj is cast to WebViewRef only when the task is built. A non-WebViewRef argument throws
        // here, after the delegate has already handled the event.
        MainThreadPoster.postEvent(new WebClickTask(this.eventDispatcher, json, webView, (WebViewRef) obj, activity));
    }

    @Override
    public final void onDetached(JSONObject json, WebView webView, Activity activity) {
        this.delegate.onDetached(json, webView, activity);
        MainThreadPoster.postEvent(new DetachTask(this.eventDispatcher, json, webView, activity));
    }

    @Override
    public final void onImpression(JSONObject json, WebView webView, Activity activity) {
        this.delegate.onImpression(json, webView, activity);
        MainThreadPoster.postEvent(new ImpressionTask(this.eventDispatcher, json, webView, activity));
    }

    @Override
    public final void onClose(JSONObject json, WebView webView, Activity activity) {
        this.delegate.onClose(json, webView, activity);
        MainThreadPoster.postEvent(new CloseTask(this.eventDispatcher, json, webView, activity));
    }

    @Override
    public final void onClick(JSONObject json, WebView webView, BridgeWebListener webBridge, Activity activity) {
        this.delegate.onClick(json, webView, webBridge, activity);
        MainThreadPoster.postEvent(new ClickTask(this.eventDispatcher, json, webView, webBridge, activity));
    }

    @Override
    public final void onHover(JSONObject json, WebView webView, Activity activity) {
        this.delegate.onHover(json, webView, activity);
        MainThreadPoster.postEvent(new HoverTask(this.eventDispatcher, json, webView, activity));
    }

    @Override
    public final void onWebVisible(JSONObject json, WebView webView, Object obj, Activity activity) {
        this.delegate.onWebVisible(json, webView, obj, activity);
        // Same cast as in onWebClick: the delegate sees the raw obj, while the posted task
        // requires it to be a WebViewRef.
        MainThreadPoster.postEvent(new WebVisibleTask(this.eventDispatcher, json, webView, (WebViewRef) obj, activity));
    }
}
