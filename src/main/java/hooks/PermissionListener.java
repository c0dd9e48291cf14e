/*
 * Abstract permission callback: subclasses must handle denial, while onGranted does nothing by
 * default.
 */
package hooks;

/** Told whether a runtime permission was granted; a grant needs no answer unless overridden. */
public abstract class PermissionListener {
    public void onGranted() {
    }

    public abstract void onPermissionDenied(String permission);
}
