/*
 * Holds one controller, set once at construction; it does no work of its own.
 */
package crashreport;

/** Holds the crash report controller of the app. */
public final class CrashlyticsComponent {
    public final CrashlyticsController controller;

    public CrashlyticsComponent(CrashlyticsController controller) {
        this.controller = controller;
    }
}
