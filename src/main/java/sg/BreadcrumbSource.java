/*
 * Declares the one registration call through which a handler is attached to a source.
 */
package sg;

import crashreport.BreadcrumbHandler;

/** A source of breadcrumbs; the registered handler receives them. */
public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
