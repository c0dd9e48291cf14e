/*
 * Places a fan-out dispatcher between a WebView and its existing WebViewClient. The constructor
 * wraps the view in a SessionState. It then replaces the view's client with a
 * DelegatingWebViewClient, built from the client returned by WebViewClients.get and a
 * ForwardingClientListener that points back here. Finally it creates a WebViewSessionHandler and
 * calls WebViewClients.install on the view. Page, view, error and URL events reaching this object
 * are relayed to each non-null listener, iterating over a copy of the set.
 */
package ads.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class WebViewClientDispatcher implements WebEventListener {
    /**
     * Weak keys mean an entry does not keep its WebView reachable.
     */
    public static final WeakHashMap<WebView, WebViewClientDispatcher> instances;

    public final HashSet<WebEventListener> listeners = new HashSet<>();

    public final String name;

    public final SessionState holder;

    static {
        StringFog.decrypt("", "");
        instances = new WeakHashMap<>();
    }

    public WebViewClientDispatcher(WebView webView, String name) {
        this.name = name;
        this.holder = new SessionState(webView);

        // Sets holder.attached, which afterwards records whether the client swap succeeded.
        installWebViewClient();


        new WebViewSessionHandler(this);

        WebView attachedView = (WebView) holder.viewRef.get();
        if (attachedView != null) {
            try {
                WebViewClients.install(attachedView);

            } catch (Exception e) {
                // A failed install is reported and swallowed, so construction still completes.
                ArgUtils.report(e, SessionState.LOG_TAG, false, StringFog.decrypt("", ""));
            }
        }
    }

    @Override
    public final void onPageEvent(WebView webView, String url, boolean value) {
        // Iterating over a copy lets a listener add or remove listeners during dispatch without a
        // ConcurrentModificationException.
        for (WebEventListener listener : new HashSet<>(listeners)) {
            if (listener != null) {
                listener.onPageEvent(webView, url, value);
            }
        }
    }

    @Override
    public final void onViewEvent(WebView webView) {
        for (WebEventListener listener : new HashSet<>(listeners)) {
            if (listener != null) {
                listener.onViewEvent(webView);
            }
        }
    }

    @Override
    public final void onErrorEvent(WebView webView, String url, String description) {
        for (WebEventListener listener : new HashSet<>(listeners)) {
            if (listener != null) {
                listener.onErrorEvent(webView, url, description);
            }
        }
    }

    @Override
    public final void onUrlEvent(WebView webView, String url) {
        for (WebEventListener listener : new HashSet<>(listeners)) {
            if (listener != null) {
                listener.onUrlEvent(webView, url);
            }
        }
    }

    public final void installWebViewClient() {
        ForwardingClientListener interceptor = new ForwardingClientListener(this);
        SessionState holder = this.holder;
        WebView webView = (WebView) holder.viewRef.get();
        if (webView != null) {
            try {
                WebViewClient webViewClient = WebViewClients.get(webView);
                DelegatingWebViewClient delegatingWebViewClient = new DelegatingWebViewClient(webViewClient, interceptor);
                // Only a weak reference is kept here, while the WebView itself holds the client as
                // its current WebViewClient.
                holder.clientRef = new WeakReference<>(delegatingWebViewClient);
                webView.setWebViewClient(delegatingWebViewClient);
                // attached becomes true only after setWebViewClient returns without throwing.
                holder.attached = true;

                return;
            } catch (Exception e) {
                ArgUtils.report(e, SessionState.LOG_TAG, false, StringFog.decrypt("", ""));
            }
        }
        // Reached when the view is gone or any step throws. This clears attached even if an
        // earlier call had set it.
        holder.attached = false;
    }
}
