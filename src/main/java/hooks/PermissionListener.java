package hooks;

/** Told whether a runtime permission was granted. */
public interface PermissionListener {
    void onGranted();

    void onDenied(String permission);
}
