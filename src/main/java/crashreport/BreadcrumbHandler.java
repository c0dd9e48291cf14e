/*
 * Holds the core that breadcrumbs are written to; set once.
 */
package crashreport;

/** Writes breadcrumbs into the crash reporter's core. */
public class BreadcrumbHandler {
    public final CrashCore core;

    public BreadcrumbHandler(CrashCore core) {
        this.core = core;
    }
}
