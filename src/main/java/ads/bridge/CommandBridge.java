/*
 * Turns each WebView session and listener callback into a named command sent through
 * BridgeContext. Every override funnels into sendCommand. The arguments always go in the same four
 * positions: json, webView, an optional extra object, and the activity. Callbacks with no extra
 * object pass null in the third position. The async flag set at construction decides how every
 * command from this instance is dispatched.
 */
package ads.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import ads.core.Helpers;

public final class CommandBridge extends ArgUtils {
    public final boolean async;
    public final BridgeContext bridge;

    public CommandBridge(BridgeContext bridge, boolean async) {
        // The base class receives 17; that value is not used in this class.
        super(17);
        this.bridge = bridge;
        this.async = async;
    }

    @Override 
    public final void onRefAction(JSONObject json, View view, WebViewRef ref, Object session) {
        WebView webView = (WebView) view;
        // A view that is not a WebView, or a session that is not an Activity, makes these casts
        // throw ClassCastException.
        sendCommand(StringFog.decrypt("", ""), json, webView, ref, (Activity) session);
    }

    @Override 
    public final void onSessionStart(JSONObject json, WebView webView, Activity session) {
        sendCommand(StringFog.decrypt("", ""), json, webView, null, session);
    }

    @Override 
    public final void onSessionData(JSONObject json, WebView webView, Object session, Activity view) {
        sendCommand(StringFog.decrypt("", ""), json, webView, session, view);
    }

    @Override 
    public final void onSessionEnd(JSONObject json, WebView webView, Activity view) {
        sendCommand(StringFog.decrypt("", ""), json, webView, null, view);
    }

    public final void sendCommand(String message, JSONObject json, WebView webView, Object viewId, Activity session) {
        // The command name is built by Helpers.joinStrings from the per-callback message.
        String name = Helpers.joinStrings("", "", message);
        // Arrays.asList gives a fixed-size list whose order is part of the contract, and a null
        // extra keeps its slot so later positions don't shift.
        List args = Arrays.asList(json, webView, viewId, session);
        // The fourth argument is always false for commands from this bridge.
        BridgeContext.dispatchCommand(this.bridge, name, this.async, false, args);
    }

    @Override 
    public final void onSessionPause(JSONObject json, WebView webView, Activity view) {
        sendCommand(StringFog.decrypt("", ""), json, webView, null, view);
    }

    @Override 
    public final void onListenerMessage(JSONObject json, View view, BridgeWebListener listener, Object session) {
        WebView webView = (WebView) view;
        // Here the BridgeWebListener itself goes in the extra slot.
        sendCommand(StringFog.decrypt("", ""), json, webView, listener, (Activity) session);
    }

    @Override 
    public final void onRefMessage(JSONObject json, WebView webView, WebViewRef ref, Object session) {
        sendCommand(StringFog.decrypt("", ""), json, webView, ref, (Activity) session);
    }

    @Override 
    public final void onSessionResume(JSONObject json, WebView webView, Activity session) {
        sendCommand(StringFog.decrypt("", ""), json, webView, null, session);
    }

    @Override 
    public final void onListenerReady(JSONObject json, WebView webView, BridgeWebListener listener, Activity view) {
        sendCommand(StringFog.decrypt("", ""), json, webView, listener, view);
    }

    @Override 
    public final void onSessionUpdate(JSONObject json, WebView webView, Activity session) {
        sendCommand(StringFog.decrypt("", ""), json, webView, null, session);
    }

    @Override 
    public final void onSessionExtra(JSONObject json, WebView webView, Object session, Activity view) {
        sendCommand(StringFog.decrypt("", ""), json, webView, session, view);
    }
}
