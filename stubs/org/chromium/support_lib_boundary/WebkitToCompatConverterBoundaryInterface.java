// Stand-in for androidx.webkit's support library boundary interface WebkitToCompatConverterBoundaryInterface: no WebView provider here.
package org.chromium.support_lib_boundary;

/**
 * Empty, unlike androidx.webkit's, which declares the conversion methods.
 */
public interface WebkitToCompatConverterBoundaryInterface {
}
