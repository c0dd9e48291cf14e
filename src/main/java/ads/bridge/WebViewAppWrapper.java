/*
 * A WebViewApp subclass that keeps another WebViewApp and returns it from getWrappedDelegate, so
 * code holding the wrapper can reach the wrapped instance.
 */
package ads.bridge;

import com.unity3d.services.core.webview.WebViewApp;

public final class WebViewAppWrapper extends WebViewApp implements DelegateHolder {
   public final WebViewApp wrapped;

   public WebViewAppWrapper(WebViewApp wrapped) {
      this.wrapped = wrapped;
   }

   @Override
   public final Object getWrappedDelegate() {
      return this.wrapped;
   }
}
