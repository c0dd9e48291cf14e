/*
 * Opens another installed app, named by the "pkg" extra and optionally by an activity class, then
 * finishes itself. When a "gif" extra is present, the superclass first shows that preview and the
 * launch is deferred. A DispatchTask built with this activity, the package and the activity name
 * is stored and run on the first back press. Without a gif, onCreate calls launchTargetApp at
 * once. That method tries the explicit component, then the package's launcher intent, then a
 * vendor autostart settings screen when the system refuses with a SecurityException. Each onResume
 * also asks ProtectedService to start its keep-alive service.
 */
package io.beldato.xiconchanger.bridge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import app.lifecycle.AppInitializer;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicPreviewGifActivity;
import io.beldato.xiconchanger.service.ProtectedService;

import app.ui2.DispatchTask;

import app.callbacks2.ActionRunnable;

import rom.RomChecker;

import intents.IntentSupport;

public class XicNavigationActivity extends XicPreviewGifActivity {

    /**
     * Passed as the getPackageInfo flags so that no optional package details are requested,
     * because the lookup here only checks that the package exists.
     */
    public static final int DEFAULT_FLAGS = 0;

    public DispatchTask pendingBackAction;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppInitializer.INSTANCE.initialize(this);

        Context appContext = getApplicationContext();

        String pkg = getIntent().getStringExtra("pkg");
        String activityName = getIntent().getStringExtra("activity_name");

        // A missing or empty package means the activity was started without its data, so the user
        // gets a toast and nothing is launched.
        if (TextUtils.isEmpty(pkg)) {
            Toast.makeText(this, R.string.abnormal_start, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        String gif = getIntent().getStringExtra("gif");

        if (TextUtils.isEmpty(gif)) {
            launchTargetApp(appContext, pkg, activityName);
        } else {
            // The task is kept instead of run here, so the target is reached from onBackPressed
            // after the preview is shown.
            pendingBackAction = new DispatchTask(10, this, pkg, activityName);
            // Width and height fall back to 0 when those extras are absent.
            showPreviewGif(gif,
                    getIntent().getIntExtra("gifW", 0),
                    getIntent().getIntExtra("gifH", 0),
                    new ActionRunnable(17, this));
        }
    }

    @Override
    public final void onBackPressed() {
        // The task is read into a local, run, then cleared, so repeated back presses run it once.
        // When no task is pending, back presses do nothing because super.onBackPressed is never
        // called.
        DispatchTask pending = pendingBackAction;

        if (pending != null) {
            pending.run();
            pendingBackAction = null;
        }
    }

    public final void launchTargetApp(Context appContext, String pkg, String activityName) {
        PackageInfo packageInfo;

        if (appContext != null) {
            try {
                // getPackageInfo throws for a package that is not installed. The catch turns that
                // into null, which leads to the "apps not installed" toast below.
                packageInfo = appContext.getPackageManager().getPackageInfo(pkg, DEFAULT_FLAGS);
            } catch (Exception ignored) {
                packageInfo = null;
            }

            if (packageInfo != null) {
                // The explicit activity is tried only when it is non-empty and resolves. If it is
                // empty, cannot be resolved, or startActivity throws, control falls through to the
                // package's launcher intent.
                if (!TextUtils.isEmpty(activityName)) {
                    Intent intent = new Intent().setComponent(new ComponentName(pkg, activityName));
                    if (IntentSupport.canResolve(appContext, intent)) {
                        try {
                            startActivity(intent);
                            finish();

                            return;
                        } catch (Exception ignored) {
                        }
                    }
                }

                // This is null for a package with no launcher entry. The activity then finishes
                // without any toast.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(pkg);

                if (launchIntent != null) {
                    try {
                        startActivity(launchIntent);
                    } catch (Exception e) {
                        // Only a SecurityException leads to the settings fallback. Other failures
                        // are swallowed and the activity finishes quietly.
                        if (e instanceof SecurityException) {
                            String packageName, serviceCls;

                            // Picks the autostart management screen for the detected ROM. The
                            // empty strings in the last branch mean no screen is known, which
                            // produces the generic failure toast.
                            if (RomChecker.isVivo) {
                                packageName = "com.vivo.appfilter";
                                serviceCls = "com.vivo.appfilter.activity.StartupManagerActivityRom30";
                            } else if (RomChecker.isColorOs) {
                                packageName = "com.coloros.safecenter";
                                serviceCls = "com.coloros.privacypermissionsentry.PermissionTopActivity";
                            } else if (Build.MANUFACTURER.equalsIgnoreCase("nubia")) {
                                packageName = "cn.nubia.security2";
                                serviceCls = "cn.nubia.security.appmanage.selfstart.ui.SelfStartActivity";
                            } else {
                                packageName = "";
                                serviceCls = "";
                            }

                            if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(serviceCls)) {
                                Toast.makeText(this, getString(R.string.launch_application_failed), Toast.LENGTH_SHORT).show();
                            } else {
                                // NEW_TASK is added because the screen belongs to another app's
                                // package.
                                Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setComponent(new ComponentName(packageName, serviceCls));

                                try {
                                    if (IntentSupport.canResolve(getApplicationContext(), intent)) {
                                        startActivity(intent);
                                        Toast.makeText(this, getString(R.string.request_association_to_launch), Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e1) {
                                    e1.getMessage();
                                }
                            }
                        }
                    }
                }

                // Every path where the package exists ends here, whether or not any launch
                // succeeded.
                finish();
                return;
            }
        }

        // Reached only when appContext is null or the package lookup failed.
        Toast.makeText(this, R.string.apps_not_installed, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Skips the service start when the activity is already closing, for example after finish()
        // was called in onCreate.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        ProtectedService.startKeepAliveService(getApplicationContext());
    }
}
