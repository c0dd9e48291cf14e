/*
 * Sets up the about screen and reacts to an unlock result. `setupViews` hides the remove-ads and
 * restore rows based on stored flags and gives each row a click handler. It also shows the
 * installed version name and syncs the dark-mode and reminder checkboxes with stored state before
 * attaching their change listeners. `onResult` ticks the dark-mode box once that feature has been
 * unlocked.
 */
package app.ui2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import actions.AddGifListener;

import solrivia.FeatureUnlocker;
import solrivia.ResultCallback;
import app.base.ListLoadListener;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.XicAboutActivity;
import io.beldato.xiconchanger.base.XicBaseActivity;

import java.util.Objects;

import app.util.AnalyticsTracker;

import io.beldato.xiconchanger.theme.ThemeManager;

import app.util.IconPackUtils;

public final class AboutPageCallback implements ListLoadListener, ResultCallback {
    /**
     * Every view lookup and listener attachment goes through this activity's cached-view helpers.
     */
    public final XicAboutActivity activity;

    public AboutPageCallback(XicAboutActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public void setupViews() {
        // Only visibility changes; the remove-ad row still gets its click listener below.
        if (IconPackUtils.isAdFree(this.activity.getApplicationContext())) {
            this.activity.findCachedView(R.id.ll_remove_ad).setVisibility(View.GONE);
        }

        // The flag defaults to false in the "UserRecord" preferences, so the restore row is shown
        // unless it has been set.
        if (this.activity.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("HIDE_ABOUT_RESTORE_PURCHASES_ITEM", false)) {
            this.activity.findCachedView(R.id.ll_restore).setVisibility(View.GONE);
        }

        XicAboutActivity target = this.activity;
        int viewId = R.id.ll_remove_ad;
        // Every row gets its own `AboutClickListener` told apart by the integer kind: 0 here, 2
        // for restore, 3 to 6 for the later rows and 1 for the title.
        target.setOnClickListenerById(viewId, new AboutClickListener(target, 0));
        target = this.activity;
        viewId = R.id.ll_restore;
        target.setOnClickListenerById(viewId, new AboutClickListener(target, 2));

        // A `NameNotFoundException` for the app's own package is swallowed, leaving the version
        // text as laid out.
        try {
            TextView versionText = (TextView) this.activity.findCachedView(R.id.tv_app_version);
            versionText.setText((CharSequence)("Version " + this.activity.getPackageManager().getPackageInfo(this.activity.getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
        }

        target = this.activity;
        viewId = R.id.ll_feedback;
        target.setOnClickListenerById(viewId, new AboutClickListener(target, 3));
        target = this.activity;
        viewId = R.id.ll_rate_us;
        target.setOnClickListenerById(viewId, new AboutClickListener(target, 4));
        target = this.activity;
        viewId = R.id.ll_shared;
        target.setOnClickListenerById(viewId, new AboutClickListener(target, 5));
        target = this.activity;
        viewId = R.id.ll_privacy_policy;
        target.setOnClickListenerById(viewId, new AboutClickListener(target, 6));
        CheckBox darkModeBox = (CheckBox) this.activity.findCachedView(R.id.cb_dark_mode);
        // The box is checked only when the theme mode equals 1.
        boolean darkModeOn = ThemeManager.instance.getThemeMode() == 1;
        darkModeBox.setChecked(darkModeOn);
        // The listener is attached after `setChecked`, so setting the initial state does not
        // trigger a theme switch.
        darkModeBox.setOnCheckedChangeListener(new ThemeSwitchListener(this.activity, darkModeBox));
        target = this.activity;
        viewId = R.id.ll_dark_mode;
        // A click on the row is handled by a separate listener that receives the checkbox.
        target.setOnClickListenerById(viewId, new com.mbridge.msdk.config.dynamic.baseview.cusview.a_2(4, target, darkModeBox));
        CompoundButton reminderButton = (CheckBox) this.activity.findCachedView(R.id.cb_reminder);
        // When notifications are blocked at system level, the box shows unchecked no matter what
        // "notificationStatus" (default true) holds.
        if (AnalyticsTracker.areNotificationsEnabled(this.activity.getApplicationContext())) {
            reminderButton.setChecked(this.activity.getApplicationContext().getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("notificationStatus", true));
        } else {
            reminderButton.setChecked(false);
        }

        // Kind 0 selects the reminder branch of `SettingsCheckListener`; like the dark-mode box,
        // it is attached only after the initial `setChecked`.
        reminderButton.setOnCheckedChangeListener(new SettingsCheckListener(this.activity, 0));
        target = this.activity;
        viewId = R.id.ll_notification_reminder;
        target.setOnClickListenerById(viewId, new AddGifListener(15, reminderButton));
        target = this.activity;
        viewId = R.id.tv_app_title;
        target.setOnClickListenerById(viewId, new AboutClickListener(target, 1));
    }

    @Override
    public void onResult(int resultCode, String event) {
        XicBaseActivity baseActivity = this.activity;
        // Requires result code 0 and exactly "UNLOCK_DARK_MODE"; `Objects.equals` makes a null
        // event simply fail the check.
        if (resultCode == 0 && Objects.equals(event, "UNLOCK_DARK_MODE")) {
            FeatureUnlocker.instance.unlockFeature("UNLOCK_DARK_MODE");
            CheckBox darkModeBox = (CheckBox) baseActivity.findCachedView(R.id.cb_dark_mode);
            // If the box was unchecked, this change fires the `ThemeSwitchListener` attached in
            // `setupViews`.
            darkModeBox.setChecked(true);
        }

    }
}
