/*
 * Handles checkbox changes for two unrelated targets chosen by `kind`. For the reminder box it
 * stores the choice and starts or stops `ProtectedService` to match the stored value, but only
 * when notifications are allowed. When notifications are blocked and the box is turned on, it
 * opens the system notification settings instead. Any other kind reads `Chip`'s private internal
 * listener by reflection and forwards the event to it.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import io.beldato.xiconchanger.activity.XicAboutActivity;
import io.beldato.xiconchanger.service.ProtectedService;

import app.util.AnalyticsTracker;

/**
 * OnCheckedChangeListener branching on kind:
 *   0 – the notification reminder switch on XicAboutActivity (cb_reminder), set up by
 *       AboutPageCallback.setupViews.
 *   otherwise – target is a com.google.android.material.chip.Chip; forwards to the
 *       Chip's own internal check listener.
 */
public final class SettingsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    /**
     * Typed as `KeyEvent.Callback` so both an activity and a view can be held; each branch casts
     * to the type it needs.
     */
    public final KeyEvent.Callback target;

    public SettingsCheckListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                XicAboutActivity activity = (XicAboutActivity)this.target;
                // Without system permission nothing is recorded, so the stored preference only
                // changes while notifications are allowed.
                if (AnalyticsTracker.areNotificationsEnabled(activity.getApplicationContext())) {
                    AnalyticsTracker.record(activity.getApplicationContext(), "UserRecord", new Object[]{"notificationStatus", isChecked});
                    // The service decision reads "notificationStatus" back from "UserRecord"
                    // (default true) instead of using `isChecked` directly.
                    if (activity.getApplicationContext().getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("notificationStatus", true)) {
                        ProtectedService.startKeepAliveService(activity.getApplicationContext());
                    } else {
                        Context applicationContext = activity.getApplicationContext();
                        // `stopService` is only called when the service is found running.
                        if (applicationContext != null
                                && ProtectedService.isServiceRunning(applicationContext, ProtectedService.class.getName())) {
                            applicationContext.stopService(new Intent(applicationContext, ProtectedService.class));
                        }
                    }
                } else if (isChecked) {
                    Intent intent = new Intent();
                    // API 26 and above use the platform's app-package extra; older versions pass
                    // the package and uid under "app_package" and "app_uid".
                    if (Build.VERSION.SDK_INT >= 26) {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                    } else {
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        intent.putExtra("app_package", activity.getPackageName());
                        intent.putExtra("app_uid", activity.getApplicationInfo().uid);
                    }

                    // Starts the settings screen with request code 0.
                    activity.startActivityForResult(intent, 0);
                }

                return;
            }
            default: {
                CompoundButton.OnCheckedChangeListener listener;
                // The library keeps the chip's own listener private.
                try {
                    // If the field is missing or cannot be read, the listener stays null and the
                    // event is dropped; `target` must be a `Chip` for `field.get` to succeed.
                    java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
                    field.setAccessible(true);
                    listener = (CompoundButton.OnCheckedChangeListener) field.get(this.target);
                } catch (ReflectiveOperationException e) {
                    listener = null;
                }
                if (listener != null) {
                    listener.onCheckedChanged(buttonView, isChecked);
                }

            }
        }
    }
}
