// Stand-in for androidx.webkit's support library boundary interface WebViewProviderBoundaryInterface: no WebView provider here.
package org.chromium.support_lib_boundary;

/**
 * Empty, unlike androidx.webkit's, which declares the WebView provider methods.
 */
public interface WebViewProviderBoundaryInterface {
}
