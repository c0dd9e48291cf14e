/*
 * Serves many buttons of the icon-pick screen, with the action code given at construction choosing
 * the branch. Codes 0 to 8 cover reloading the picked bitmap, opening the store or widget guide,
 * camera permission, the gallery (with an unlock step for new users), GIF preview, and reordering
 * or removing a GIF. Any other code starts the icon change. That path first checks shortcut
 * permission through the first source ShortcutPermissionFlags marks as supported. A denial shows a
 * notice. Otherwise it shows a progress dialog and runs an IconUpdateTask with a ProgressState
 * that carries IconPickRunnable2 kind 1.
 */
package app.ui2;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import ads.offline.EntryCodec;
import app.iconpack.IconPackManager;
import app.purchase.DialogHelper;
import app.purchase.ProgressState;
import app.util.SdkUtils;
import app.util.AnalyticsTracker;
import app.format.ConfigFormatter;
import androidx.appcompat.app.AlertDialog;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.FromWidgetGuideActivity;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.activity.IconStoreActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;
import io.beldato.xiconchanger.service.ResService;
import shortcut.ShortcutPermissionEntry;
import shortcut.ShortcutPermissionFlags;
import task.IconUpdateTask;
import app.util.IconPackUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public final class IconPickClickListener implements View.OnClickListener {
    public final int action;
    public final IconPickActivity activity;

    public IconPickClickListener(IconPickActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0: {
                IconPickActivity activity = this.activity;
                // A reload needs both the refresh flag and a kept bitmap. The result goes to
                // IconPickCallback kind 5, and the click otherwise does nothing.
                if (activity.needsPickerRefresh && activity.iconBitmap != null) {
                    this.activity.loadIconBitmap(activity.iconBitmap, new IconPickCallback(activity, 5));
                    return;
                }
                return;
            }
            case 1: {
                IconPickActivity activity = this.activity;
                Context self = activity.self;
                boolean isFromWidget = activity.fromWidget;
                Intent intent = new Intent(self, IconStoreActivity.class);
                // A start from a non-Activity context requires a new task.
                if (self == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The widget flag is carried into the store screen as an extra of the same name.
                intent.putExtra("fromWidget", isFromWidget);
                self.startActivity(intent);
                return;
            }
            case 2: {
                IconPickActivity activity = this.activity;
                // The waiting flag is raised before permissionDelegateB decides whether a CAMERA
                // request is needed.
                activity.isWaitingPermission = true;
                activity.permissionDelegateB.requestPermissionIfNeeded(activity, "android.permission.CAMERA");
                return;
            }
            case 3: {
                IconPickActivity activity = this.activity;
                Context appContext = activity.getApplicationContext();
                // Both flags come from the UserRecord preferences and default to false. A missing
                // newUser key therefore sends the click straight to the gallery.
                boolean isNewUser = appContext.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("newUser", false);
                boolean canPickImage = appContext.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("galleryFunction", false);
                if (isNewUser && !canPickImage) {
                    // Only a new user without the gallery feature goes through the
                    // UNLOCK_ICON_FROM_GALLERY request, and IconPickCallback kind 6 receives its
                    // outcome.
                    activity.permissionHelper.requestFeature("UNLOCK_ICON_FROM_GALLERY", new IconPickCallback(activity, 6));
                    return;
                } else {
                    this.activity.pickImageFromGallery();
                    return;
                }
            }
            case 4: {
                IconPickActivity activity = this.activity;
                activity.setSelectedGif(null);
                return;
            }
            case 5: {
                IconPickActivity activity = this.activity;
                GifBean gifBean = activity.pendingIcon.gif;
                // The preview is skipped when the pending icon has no GIF.
                if (gifBean != null) {
                    activity.previewGif(gifBean, null);
                }
                return;
            }
            case 6: {
                IconPickActivity activity = this.activity;
                ResService service = activity.resService;
                GifBean gif = activity.selectedGif;
                // Removing and then inserting at index 0 moves the selected GIF to the front
                // without duplicating it. For example, [A, B, C] with C selected becomes [C, A,
                // B]. A GIF that was absent is still inserted at the front.
                service.gifBeans.remove(gif);
                service.gifBeans.add(0, gif);
                // The new order is saved first and then pushed to every registered GifListUpdater,
                // each of which rebuilds its favorites list from it.
                IconPackManager.getInstance().saveOrder(service.gifBeans);
                Iterator<GifListUpdater> it2 = service.loadCallbacks.iterator();
                while (it2.hasNext()) {
                    it2.next().updateList(service.gifBeans);
                }
                activity.popupWindow.dismiss();
                return;
            }
            case 7: {
                IconPickActivity activity2 = this.activity;
                // Removal itself is left to ResService.removeGif; this branch only closes the
                // popup afterwards.
                activity2.resService.removeGif(activity2.selectedGif);
                activity2.popupWindow.dismiss();
                return;
            }
            case 8: {
                IconPickActivity activity = this.activity;
                // The guide screen opens only when the pending icon has an app item; otherwise the
                // click does nothing.
                if (activity.pendingIcon.appItem != null) {
                    Context context = activity.self;
                    boolean isFromWidget = activity.fromWidget;
                    Intent intent = new Intent(context, FromWidgetGuideActivity.class);
                    // A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK, which Android
                    // requires to start an activity from such a context.
                    if (!ConfigFormatter.isActivityContext(context)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.putExtra("fromWidget", isFromWidget);
                    context.startActivity(intent);
                    return;
                }
                return;
            }
            default: {
                IconPickActivity activity = this.activity;
                // Permission is checked only when at least one source is supported; otherwise the
                // flow goes straight to the icon change. The sources form an else-if chain, so
                // only the first supported one is consulted, in the order provider, appOps,
                // settings, bbk.
                if (ShortcutPermissionFlags.providerSupported || ShortcutPermissionFlags.appOpsSupported || ShortcutPermissionFlags.settingsSupported || ShortcutPermissionFlags.bbkSupported) {
                    // Treated as granted unless a source reports it as denied
                    boolean isGreanted = true;
                    Context context = activity.getApplicationContext();
                    String packageName = context.getPackageName();
                    if (ShortcutPermissionFlags.providerSupported) {
                        String deviceType = Build.MODEL;
                        // These two models skip the check and stay granted.
                        if (!deviceType.equals("DUA-AL00") && !deviceType.equals("DRA-AL00")) {
                            // From API 29 on, the answer comes from a content provider call with
                            // method pp. A thrown error or a null bundle leaves the permission
                            // granted. A bundle without the PERMISSION key reads as false, which
                            // means denied.
                            if (Build.VERSION.SDK_INT >= 29) {
                                try {
                                    Bundle result = context.getContentResolver().call(Uri.parse("content://io.beldato.support.provider"), "pp", null, null);
                                    Objects.requireNonNull(result);
                                    isGreanted = result.getBoolean("PERMISSION");
                                } catch (Throwable e) {
                                    isGreanted = true;
                                }
                            } else {
                                // Below API 29, a vendor method is called by reflection. Only a
                                // return code of 2 counts as denied, and any reflection failure
                                // keeps the permission granted.
                                try {
                                    Class<?> hwStubController = Class.forName("com.huawei.hsm.permission.StubController");
                                    Method method = hwStubController.getDeclaredMethod("holdForGetPermissionSelection", Integer.TYPE, Integer.TYPE, Integer.TYPE, String.class);
                                    int retCode = ((Integer) method.invoke(hwStubController, 16777216, Binder.getCallingUid(), Binder.getCallingPid(), null)).intValue();
                                    isGreanted = retCode != 2;
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }
                        }
                    } else {
                        if (ShortcutPermissionFlags.appOpsSupported) {
                            // A missing AppOpsManager leaves the permission granted.
                            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                            if (appOpsManager != null) {
                                String packageName2 = context.getPackageName();
                                int uid = Binder.getCallingUid();
                                try {
                                    Method method2 = appOpsManager.getClass().getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
                                    Object result2 = method2.invoke(appOpsManager, 10017, Integer.valueOf(uid), packageName2);
                                    // Any mode but allowed counts as denied, and a reflection
                                    // failure leaves it granted.
                                    isGreanted = ((Integer) result2).intValue() == AppOpsManager.MODE_ALLOWED;
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }
                        } else if (ShortcutPermissionFlags.settingsSupported) {
                            // The secure setting is expected in the form {entry/entry/...}. The
                            // braces are stripped, the rest is split on slashes, each piece is
                            // parsed by IconPackUtils.parseEntry and keyed by package name, and
                            // this app's entry decides the result. A value that is empty, not
                            // wrapped in braces, or without an entry for this package leaves the
                            // permission granted.
                            String shortcutPermissionSettingsPrivate = Settings.Secure.getString(context.getContentResolver(), "launcher_shortcut_permission_settings");
                            Map<String, ShortcutPermissionEntry> shortcutPermissionEntriesListPrivate = new ArrayMap<>();
                            if (!TextUtils.isEmpty(shortcutPermissionSettingsPrivate) && shortcutPermissionSettingsPrivate.startsWith("{") && shortcutPermissionSettingsPrivate.endsWith("}")) {
                                String substring = shortcutPermissionSettingsPrivate.replace("{", "").replace("}", "");
                                shortcutPermissionEntriesListPrivate.clear();
                                try {
                                    String[] versionEntryArr = substring.split("/");
                                    // A length-0 array only arises when the stripped text is
                                    // nothing but slashes, as with {/}. In that case the whole
                                    // text is parsed once.
                                    if (versionEntryArr.length == 0) {
                                        ShortcutPermissionEntry entry = IconPackUtils.parseEntry(substring);
                                        if (entry != null) {
                                            shortcutPermissionEntriesListPrivate.put(entry.packageName, entry);
                                        }
                                    } else {
                                        for (String s : versionEntryArr) {
                                            ShortcutPermissionEntry entry2 = IconPackUtils.parseEntry(s);
                                            if (entry2 != null) {
                                                shortcutPermissionEntriesListPrivate.put(entry2.packageName, entry2);
                                            }
                                        }
                                    }
                                    // A later entry for the same package overwrites an earlier one
                                    // in the map, so the last entry wins.
                                    ShortcutPermissionEntry entry3 = shortcutPermissionEntriesListPrivate.get(packageName);
                                    if (entry3 != null) {
                                        isGreanted = entry3.granted;
                                    }
                                } catch (Exception e2) {
                                    e2.toString();
                                }
                            }
                        } else if (ShortcutPermissionFlags.bbkSupported) {
                            ContentResolver resolver = context.getContentResolver();
                            Uri uri_settings_favorites = Uri.parse("content://com.bbk.launcher2.settings/favorites");
                            Cursor cursor = null;
                            try {
                                // The launcher's favorites table is queried for rows whose title
                                // equals this app's name, reading only the shortcutPermission
                                // column.
                                cursor = resolver.query(uri_settings_favorites, new String[]{"shortcutPermission"}, "title=? ", new String[]{context.getResources().getString(R.string.app_name)}, null);
                            } catch (Exception e3) {
                                if (e3 instanceof SecurityException) {
                                    // A SecurityException is also recorded as an analytics event.
                                    // Any query failure leaves the cursor null, and the permission
                                    // stays granted.
                                    AnalyticsTracker.record(context, "COMMON", new Object[]{"UNABLE_TO_QUERY_PERMISSIONS", Boolean.TRUE});
                                }
                                e3.getMessage();
                            }
                            // Once a cursor exists, the default flips to denied, and only a row
                            // whose value equals "16" grants it. An empty result therefore means
                            // denied.
                            if (cursor != null && !cursor.isClosed()) {
                                isGreanted = false;
                                while (cursor.moveToNext()) {
                                    if (cursor.getString(0).equals("16")) {
                                        isGreanted = true;
                                        break;
                                    }
                                }
                                cursor.close();
                            }
                        }
                    }
                    // A denial shows the turn-on-shortcut-permissions notice and returns before
                    // any icon change starts.
                    if (!isGreanted) {
                        DialogHelper helper = DialogHelper.instance;
                        helper.show(activity, activity.getString(R.string.turn_on_shortcut_permissions), activity.getString(R.string.common_menu_ok), false);
                        return;
                    }
                }
                // Both flags are reset before the change. IconPickRunnable2 kind 0 sets
                // loadingGifs to true if its interstitial shows, and kind 1 checks that flag
                // before saving.
                activity.loadingGifs = false;
                activity.isResumed = false;
                if (!IconPackUtils.isAdFree(activity.getApplicationContext())) {
                    // Users who are not ad-free get IconPickRunnable2 kind 0 after a 2000 ms
                    // delay.
                    activity.runDelayed(new IconPickRunnable2(activity, 0), 2000L);
                }
                EntryCodec progressIndicatorController = activity.iconCacheLimit;
                IconPickRunnable2 PP_OP = new IconPickRunnable2(activity, 1);
                // The dialog is built once and reused until IconPickRunnable2 kind 1 sets it back
                // to null, so the next change builds a fresh one. Its progress text is reset to 0%
                // before each show.
                if (progressIndicatorController.dialog == null) {
                    View layout = View.inflate(activity, R.layout.dialog_process_icon_change, null);
                    progressIndicatorController.progressText = (TextView) layout.findViewById(R.id.tv_progress);
                    Dialog dialog = new AlertDialog.Builder(activity, R.style.AppTheme_TransparentDialog).setView(layout).create();
                    progressIndicatorController.dialog = dialog;
                    // A non-cancelable dialog is not dismissed by the back key or by touches
                    // outside it.
                    dialog.setCancelable(false);
                }
                ((TextView) progressIndicatorController.progressText).setText("0%");
                Objects.toString((AlertDialog) progressIndicatorController.dialog);
                ((AlertDialog) progressIndicatorController.dialog).show();
                Random randomizer = new Random();
                // Three random phase lengths are drawn: p1 and p3 in 1000..1499, and p2 in
                // 1000..2499. A fixed fourth value of 1000 joins them, and all four go to
                // SdkUtils.addFour for the total given to ProgressState.
                int p1 = randomizer.nextInt(500) + 1000;
                int p2 = randomizer.nextInt(1500) + 1000;
                int p3 = randomizer.nextInt(500) + 1000;
                int p4 = 1000;
                int totalProgress = SdkUtils.addFour(p1, p2, p3, p4);
                ProgressState progressState = new ProgressState(progressIndicatorController, p1, p2, p3, totalProgress, activity, PP_OP);
                // The task holds the activity only through a WeakReference, so a running update
                // does not by itself keep the activity reachable.
                WeakReference weakContext = new WeakReference<>(activity);
                new IconUpdateTask(1, weakContext, progressState).execute(new Void[0]);
                return;
            }
        }
    }
}
