/*
 * Entry points of the WebView provider as the compat layer reaches them. They give a WebView's
 * provider boundary, the converter from webkit to compat objects, the statics, the profile store,
 * and a string array from n.
 */
package h1;

import android.webkit.WebView;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** The WebView provider factory as the webkit compat layer sees it. */
public interface i_2 {
    WebViewProviderBoundaryInterface createWebView(WebView view);

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    StaticsBoundaryInterface getStatics();

    String[] n();

    ProfileStoreBoundaryInterface getProfileStore();
}
