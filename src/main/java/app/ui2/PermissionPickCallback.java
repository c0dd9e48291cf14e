/*
 * Reacts to storage (mode 0) and camera (other modes) permission results for IconPickActivity.
 * When the matching permission is denied and Android reports that no rationale should be shown, a
 * per-permission counter in the UserRecord preferences is raised from its default of 1 up to 2;
 * from 2 on, DialogHelper shows the go_storage_permission or go_camera_permission text instead.
 * When permission is granted, a deferred action flagged on the activity runs once: saving its GIF,
 * or launching the camera.
 */
package app.ui2;

import android.content.Context;
import android.content.ActivityNotFoundException;
import android.widget.Toast;

import ads2.GifSaver;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;
import hooks.PermissionListener;
import app.purchase.DialogHelper;

public final class PermissionPickCallback extends PermissionListener {
    public final int mode;
    public final IconPickActivity activity;

    public PermissionPickCallback(IconPickActivity activity, int i) {
        mode = i;
        this.activity = activity;
    }

    @Override
    public final void onPermissionDenied(String str) {
        switch (mode) {
            case 0:
                IconPickActivity iconPickActivity = activity;
                // Denials of any permission other than this mode's are ignored.
                if (!str.equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    return;
                }
                // Counting and the dialog are reached only when
                // shouldShowRequestPermissionRationale returns false.
                if (iconPickActivity.shouldShowRequestPermissionRationale(str)) {
                    return;
                }
                // Worked example: a missing key reads 1, which is below 2, so 2 is stored; the
                // next qualifying denial reads 2 and shows the dialog instead. The counter is
                // never raised past 2.
                if (iconPickActivity.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getInt("PERMISSION_STORAGE_COUNT", 1) < 2) {
                    iconPickActivity.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).edit().putInt("PERMISSION_STORAGE_COUNT", iconPickActivity.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getInt("PERMISSION_STORAGE_COUNT", 1) + 1).apply();
                    return;
                }
                // The counter is never reset here, so every later qualifying denial shows the
                // dialog again.
                DialogHelper.instance.show(iconPickActivity, iconPickActivity.getString(R.string.go_storage_permission), iconPickActivity.getString(R.string.common_menu_ok), true);
                return;
            default:
                IconPickActivity iconPickActivity3 = activity;
                if (!str.equals("android.permission.CAMERA")) {
                    return;
                }
                if (iconPickActivity3.shouldShowRequestPermissionRationale(str)) {
                    return;
                }
                // Same counting scheme as for storage, kept under PERMISSION_CAMERA_COUNT.
                if (iconPickActivity3.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getInt("PERMISSION_CAMERA_COUNT", 1) < 2) {
                    iconPickActivity3.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).edit().putInt("PERMISSION_CAMERA_COUNT", iconPickActivity3.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getInt("PERMISSION_CAMERA_COUNT", 1) + 1).apply();
                    return;
                } else if (iconPickActivity3.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getInt("PERMISSION_CAMERA_COUNT", 1) < 2) {
                    iconPickActivity3.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).edit().putInt("PERMISSION_CAMERA_COUNT", iconPickActivity3.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getInt("PERMISSION_CAMERA_COUNT", 1) + 1).apply();
                    return;
                } else {
                    DialogHelper.instance.show(iconPickActivity3, iconPickActivity3.getString(R.string.go_camera_permission), iconPickActivity3.getString(R.string.common_menu_ok), true);
                    return;
                }
        }
    }

    @Override
    public final void onGranted() {
        switch (mode) {
            case 0:
                final IconPickActivity iconPickActivity = activity;
                // pendingSave is cleared before saving, so a second grant callback finds it false
                // and does nothing.
                if (iconPickActivity.pendingSave) {
                    iconPickActivity.pendingSave = false;
                    try {
                        GifSaver.save(iconPickActivity, iconPickActivity.gifFile);
                        Toast.makeText(iconPickActivity, R.string.gif_saved, 0).show();
                    } catch (Exception e) {
                        // A failed save shows no toast.
                    }
                    // gifFile is cleared even when the save threw.
                    iconPickActivity.gifFile = null;
                    return;
                }
                return;
            default:
                IconPickActivity iconPickActivity2 = activity;
                // The flag is cleared before the UI check, so a grant that arrives while the UI is
                // unavailable drops the camera request instead of keeping it.
                if (iconPickActivity2.isWaitingPermission) {
                    iconPickActivity2.isWaitingPermission = false;
                    if (iconPickActivity2.isUiUnavailable()) {
                        return;
                    }
                    try {
                        // If no activity can handle the launch, or launching is refused, the
                        // exception is caught and nothing else happens.
                        iconPickActivity2.cameraLauncher.launch(null, null);
                        return;
                    } catch (ActivityNotFoundException | SecurityException e) {
                    }
                }
                return;
        }
    }
}
