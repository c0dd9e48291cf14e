/*
 * Wraps the Unity WebViewApp from the first argument in a new WebViewAppWrapper on every call.
 */
package ads.bridge;

import com.unity3d.services.core.webview.WebViewApp;

import java.util.ArrayList;

import app.holder.TypedHolder;

public final class WebViewAppWrapper2 implements AdFunction {
    @Override
    public final Object invoke(ArrayList args, TypedHolder holder) {
        Object arg = args.get(0);
        WebViewApp app = (WebViewApp) arg;
        return new WebViewAppWrapper(app);
    }
}
