/*
 * Wraps two WebViewClient instances so that one WebView serves both. Each callback is first
 * offered to the primary client inside a catch that only logs, then passed to the secondary client
 * or, in most cases, the base implementation, whose outcome is returned. The URL-override methods
 * differ: a true answer from the primary wins, and a forced override is pushed down a chain of
 * nested delegators. The dispatch method can also hand out either wrapped client, or forward other
 * commands as a CommandRequest tied to the caller's session.
 */
package ads.bridge;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import sc.RenderProcessHelper;
import app.holder.TypedHolder;

import java.util.ArrayList;

/**
 * Forwards every callback to the primary client first, then to the secondary client
 * or, when there is none, to the default implementation.
 */
public final class DelegatingWebViewClient extends android.webkit.WebViewClient
    implements WebViewRef, CommandInterface {

    /**
     * Tag passed to every ArgUtils exception log in this class and to forwarded command requests.
     */
    public static final String logTag = StringFog.decrypt("", "");
    /**
     * Command names checked in dispatch: keyFirst yields the secondary client and keySecond the
     * primary one.
     */
    public static final String keyFirst = StringFog.decrypt("", "");
    public static final String keySecond = StringFog.decrypt("", "");

    /**
     * Offered every callback first, and any exception it throws is caught and logged. For
     * interception and key-event callbacks its return value is ignored.
     */
    public final WebViewClient primary;
    /**
     * Decides most results and may be null. In that case the base WebViewClient behaviour is used,
     * except in onRenderProcessGone.
     */
    public final WebViewClient secondary;

    /**
     * The first argument becomes the secondary and the second the primary. So new
     * DelegatingWebViewClient(a, b) gives b the first look at every callback and lets a decide the
     * result.
     */
    public DelegatingWebViewClient(WebViewClient first, WebViewClient second) {
        secondary = first;
        primary = second;
    }

    @Override
    public final Object dispatch(BridgeContext session, String command, ArrayList params, TypedHolder params2, Environment environment) {
        // -1 selects the path that forwards the command as a request.
        int index = -1;
        try {
            // Example: a command equal to keyFirst sets index 0 and returns the secondary client;
            // an unknown name keeps -1 and reaches the request below.
            if (command.equals(keySecond)) {
                index = 1;
            } else if (command.equals(keyFirst)) {
                index = 0;
            } else {
                index = -1;
            }
            switch (index) {
                case 0:
                    // Returns the wrapped client itself, which may be null when no secondary was
                    // given.
                    return secondary;
                case 1:
                    return primary;
                default:
                    break;
            }
            // any other command is passed on as a request
            new CommandRequest(session, environment, logTag, command, 0).execute(
                session.getSessionId()
            );
        } catch (Exception e) {
            // A failure from the comparison or the forwarded request, such as a null command, is
            // logged with the session id and the command text.
            String sessionId = session.getSessionId();
            StringBuilder builder = new StringBuilder();
            ArgUtils.appendParts("", "", command, builder);
            CommandLogger.log(sessionId, ArgUtils.build(builder, "", ""), e, null);
        }
        // Forwarded and failed commands both return null; only the two key names yield a client.
        return null;
    }

    /**
     * Gives the primary's decision priority. When it answers true, or forceOverride is set, true
     * is returned without asking the secondary for a decision. A secondary that is itself a
     * DelegatingWebViewClient is still called, with forceOverride true, so its own primary sees
     * the request; that result is ignored.
     */
    public final boolean shouldOverrideRequest(WebView view, WebResourceRequest rq, boolean forceOverride) {
        final String tag = logTag;

        try {
            final WebViewClient c2 = secondary;
            // The primary is called before forceOverride is tested, so it sees the request even on
            // a forced pass. An exception here, such as from a null primary, is logged and control
            // falls through to the secondary.
            if (primary.shouldOverrideUrlLoading(view, rq) || forceOverride) {
                if (c2 instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) c2).shouldOverrideRequest(view, rq, true);
                    return true;
                }
                // With a non-delegating secondary, a primary override returns true without
                // consulting it.
                return true;
            }
        } catch (Throwable ex1) {
            ArgUtils.logException(ex1, tag, false, StringFog.decrypt(""
                , ""));
        }

        // Reached when the primary answered false or threw. A failure in the secondary is logged,
        // and the base answer is then used.
        if (secondary != null) {
            try {
                return secondary.shouldOverrideUrlLoading(view, rq);
            } catch (Throwable ex) {
                ArgUtils.logException(ex, tag, false, StringFog.decrypt(""
                    , ""));
            }
        }
        return super.shouldOverrideUrlLoading(view, rq);
    }

    /**
     * Same flow as shouldOverrideRequest for the string-URL callback, apart from the secondary
     * check below.
     */
    public final boolean shouldOverrideUrl(WebView view, String url, boolean forceOverride) {
        final String tag = logTag;
        try {
            final WebViewClient c2 = secondary;
            if (primary.shouldOverrideUrlLoading(view, url) || forceOverride) {
                if (c2 instanceof DelegatingWebViewClient) {
                    ((DelegatingWebViewClient) c2).shouldOverrideUrl(view, url, true);
                    return true;
                }
                return true;
            }
        } catch (Throwable ex) {
            ArgUtils.logException(ex, tag, false, StringFog.decrypt(""
                , ""));
        }

        // A secondary whose class is exactly WebViewClient is skipped, because its method is the
        // same one the base call below runs; subclasses are still asked.
        if (secondary != null && !secondary.getClass().equals(WebViewClient.class)) {
            try {
                return secondary.shouldOverrideUrlLoading(view, url);
            } catch (Throwable ex) {
                ArgUtils.logException(ex, tag, false, StringFog.decrypt(""
                    , ""));
            }
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Pattern shared by the plain callbacks: the primary runs inside a catch that only logs, then
     * the secondary runs unguarded, so its exceptions reach the WebView caller. With no secondary,
     * the base method runs.
     */
    @Override
    public final void doUpdateVisitedHistory(WebView v, String u, boolean r) {
        try {
            primary.doUpdateVisitedHistory(v, u, r);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        final WebViewClient c2 = secondary;
        if (c2 != null) {
            c2.doUpdateVisitedHistory(v, u, r);
        } else {
            super.doUpdateVisitedHistory(v, u, r);
        }
    }

    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        final String tag = logTag;
        try {
            primary.onFormResubmission(view, dontResend, resend);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, tag, false, StringFog.decrypt(""
                , ""));
        }
        // Unlike most callbacks, the second call is guarded here, but only against Error; a
        // RuntimeException from it still propagates.
        try {
            final WebViewClient c2 = secondary;
            if (c2 != null) {
                c2.onFormResubmission(view, dontResend, resend);
            } else {
                super.onFormResubmission(view, dontResend, resend);
            }
        } catch (Error e) {
            ArgUtils.logException(e, tag, false, StringFog.decrypt("", ""));
        }
    }

    @Override
    public final void onLoadResource(WebView v, String u) {
        try {
            primary.onLoadResource(v, u);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            secondary.onLoadResource(v, u);
        } else {
            super.onLoadResource(v, u);
        }
    }

    @Override
    public final void onPageCommitVisible(WebView v, String u) {
        try {
            primary.onPageCommitVisible(v, u);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            secondary.onPageCommitVisible(v, u);
        } else {
            super.onPageCommitVisible(v, u);
        }
    }

    @Override
    public final void onPageFinished(WebView v, String u) {
        try {
            primary.onPageFinished(v, u);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            secondary.onPageFinished(v, u);
        } else {
            super.onPageFinished(v, u);
        }
    }

    @Override
    public final void onPageStarted(WebView v, String u, Bitmap f) {
        try {
            primary.onPageStarted(v, u, f);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            secondary.onPageStarted(v, u, f);
        } else {
            super.onPageStarted(v, u, f);
        }
    }

    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest resend) {
        final String tag = logTag;
        try {
            primary.onReceivedClientCertRequest(view, resend);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, tag, false, StringFog.decrypt(""
                , ""));
        }
        // Here the second call is guarded against any Throwable, so a failure in either client is
        // only logged.
        try {
            final WebViewClient c2 = secondary;
            if (c2 != null) {
                c2.onReceivedClientCertRequest(view, resend);
            } else {
                super.onReceivedClientCertRequest(view, resend);
            }
        } catch (Throwable ex) {
            ArgUtils.logException(ex, tag, false, StringFog.decrypt("", ""));
        }
    }

    @Override
    public final void onReceivedError(WebView view, int code, String description, String url) {
        try {
            primary.onReceivedError(view, code, description, url);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            secondary.onReceivedError(view, code, description, url);
        } else {
            super.onReceivedError(view, code, description, url);
        }
    }

    /**
     * The same HttpAuthHandler goes to both clients; the base method sees it only when no
     * secondary exists.
     */
    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler ha, String host, String realm) {
        try {
            primary.onReceivedHttpAuthRequest(view, ha, host, realm);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            secondary.onReceivedHttpAuthRequest(view, ha, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, ha, host, realm);
        }
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse er) {
        try {
            primary.onReceivedHttpError(view, request, er);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            secondary.onReceivedHttpError(view, request, er);
        } else {
            super.onReceivedHttpError(view, request, er);
        }
    }

    @Override
    public final void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            primary.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            secondary.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    /**
     * Both clients receive the same SslErrorHandler; when a secondary exists, the base
     * implementation is not called.
     */
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler sc, SslError er) {
        try {
            primary.onReceivedSslError(view, sc, er);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            secondary.onReceivedSslError(view, sc, er);
        } else {
            super.onReceivedSslError(view, sc, er);
        }
    }

    /**
     * The primary is reached through RenderProcessHelper and its outcome is not used; only the
     * secondary's return value is passed back.
     */
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail requestId) {
        try {
            RenderProcessHelper.dispatchRenderProcessGone(primary, view, requestId);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            return secondary.onRenderProcessGone(view, requestId);
        }
        // With no secondary the base method is skipped. Returning true tells the WebView the crash
        // was handled, so the app process is not killed.
        return true;
    }

    @Override
    public final void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            primary.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            secondary.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    @Override
    public final void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            primary.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            secondary.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    @Override
    public final void onUnhandledKeyEvent(WebView v, KeyEvent k) {
        try {
            primary.onUnhandledKeyEvent(v, k);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            secondary.onUnhandledKeyEvent(v, k);
        } else {
            super.onUnhandledKeyEvent(v, k);
        }
    }

    /**
     * The primary's response is discarded, so only the secondary or the base implementation can
     * supply intercepted content; the primary merely sees the request.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView v, String u) {
        try {
            primary.shouldInterceptRequest(v, u);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            return secondary.shouldInterceptRequest(v, u);
        } else {
            return super.shouldInterceptRequest(v, u);
        }
    }

    /**
     * The primary's answer is ignored; only the secondary or the base method decides whether the
     * key is consumed.
     */
    @Override
    public final boolean shouldOverrideKeyEvent(WebView v, KeyEvent k) {
        try {
            primary.shouldOverrideKeyEvent(v, k);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            return secondary.shouldOverrideKeyEvent(v, k);
        } else {
            return super.shouldOverrideKeyEvent(v, k);
        }
    }

    /**
     * WebView entry point. forceOverride starts false and becomes true only when a parent
     * delegator passes a primary's override down the chain.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String u) {
        return shouldOverrideUrl(view, u, false);
    }

    /**
     * Same entry for the request-based overload, routed through shouldOverrideRequest.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView v, WebResourceRequest rq) {
        return shouldOverrideRequest(v, rq, false);
    }

    /**
     * The request-based error callback follows the plain pattern, separately from the
     * four-argument form above.
     */
    @Override
    public final void onReceivedError(WebView v, WebResourceRequest rq, WebResourceError er) {
        try {
            primary.onReceivedError(v, rq, er);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            secondary.onReceivedError(v, rq, er);
        } else {
            super.onReceivedError(v, rq, er);
        }
    }

    /**
     * As with the string form, the primary's response is dropped and the secondary or base
     * response is returned.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView v, WebResourceRequest rq) {
        try {
            primary.shouldInterceptRequest(v, rq);
        } catch (Throwable ex) {
            ArgUtils.logException(ex, logTag, false, StringFog.decrypt(""
                , ""));
        }
        if (secondary != null) {
            return secondary.shouldInterceptRequest(v, rq);
        } else {
            return super.shouldInterceptRequest(v, rq);
        }
    }
}
