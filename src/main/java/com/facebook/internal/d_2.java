/*
 * Handles three broadcasts by kind and also serves ResService as the listener for a reloaded app
 * list. On a package change it reloads the app list, then updates the icon pack lists. A removal
 * is applied at once; an install is applied only after a worker thread finds a pick-icon activity
 * in the package and posts the result to the task runner's handler. updatePacks keeps
 * IconPackFiles' list, the service's lists, its listeners and any open store screens in step, and
 * onAppsLoaded refills every open main list.
 */
package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import ads.bridge.TaskRunner;
import app.iconpack2.IconPackFiles;
import app.iconpack2.ImportedPackStore;
import app.model.AppItem;
import app.model.IconPackItem;
import app.ui2.DispatchTask;
import app.ui2.ListHelper;
import app.ui2.MainActivityHolder;
import app.ui2.MultiTypeCallback;
import app.ui2.StoreDataListener;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.activity.IconStoreActivity;
import io.beldato.xiconchanger.activity.MainActivity;
import io.beldato.xiconchanger.service.ResService;
import levelplay.AppListListener;

/**
 * The app's broadcast receivers by kind: 9 is ResService's package receiver, 14 fires the
 * pin-shortcut IntentSender once the ordered install broadcast is done, 19 takes the launcher's
 * "x.icon.shortcut" pin callback to the icon picker's result screen.
 */
public final class d_2 extends BroadcastReceiver implements AppListListener {
    public final int kind;
    /**
     * Its type follows kind: ResService for 9 and for the AppListListener calls, an IntentSender
     * for 14, and an IconPickActivity for 19.
     */
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 9) {
            onPackageChanged(intent);
        } else if (kind == 14) {
            // Fires the stored sender with code 0 and no fill-in intent. A sender that has been
            // cancelled throws SendIntentException, which is ignored.
            try {
                ((IntentSender) target).sendIntent(context, 0, null, null, null);
            } catch (IntentSender.SendIntentException ignored) {
            }
        } else if (kind == 19) {
            IconPickActivity picker = (IconPickActivity) target;
            // The flag is set even when the screen cannot show the result now.
            picker.shortcutDialogShown = true;
            if (!picker.isUiUnavailable()) picker.showResult(picker.pendingIcon, false);
        }
    }

    private void onPackageChanged(Intent intent) {
        ResService service = (ResService) target;
        TaskRunner runner = service.taskRunner;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) runner.executor;
        // The launcher apps are read again as at the service's start; onAppsLoaded takes them on.
        executor.execute(new DispatchTask(21, runner, service, this));

        // An update neither adds nor removes a pack.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        // For data "package:com.example.pack", the scheme-specific part is "com.example.pack".
        String packageName = intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            // A bare item that carries only the package name. updatePacks finds the listed pack
            // with contains and indexOf, so the match rests on IconPackItem equality.
            updatePacks(service, new IconPackItem(packageName, null, null, null, false), false);
            return;
        }
        PackageManager pm = service.getPackageManager();
        // Listed as LoadIconsTask lists a pack: it answers the pick-icon action and its file copies.
        executor.execute(() -> {
            Intent pick = new Intent("org.adw.launcher.icons.ACTION_PICK_ICON").addCategory(Intent.CATEGORY_DEFAULT);
            for (ResolveInfo resolved : pm.queryIntentActivities(pick, 0)) {
                // Icon activities of other packages are skipped. The task ends at the first match,
                // and does nothing if the package has none.
                if (!packageName.equals(resolved.activityInfo.packageName)) {
                    continue;
                }
                try {
                    ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                    // A pack item is made only when copyIconPack returns false. The list change is
                    // posted to runner.handler so that it does not run on the worker thread.
                    if (!IconPackFiles.copyIconPack(service, packageName, info.sourceDir)) {
                        IconPackItem pack = new IconPackItem(packageName, info.loadLabel(pm).toString(), info.loadIcon(pm), info.sourceDir, false);
                        ((Handler) runner.handler).post(() -> updatePacks(service, pack, true));
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
                return;
            }
        });
    }

    /**
     * When added is true, pack is added; when false, the listed item equal to pack is removed.
     */
    private static void updatePacks(ResService service, IconPackItem pack, boolean added) {
        List found = IconPackFiles.getInstance().cachedList;
        List packs = service.cachedItems;
        // Before the first pack lists are loaded, their loads read the installed packs themselves.
        if (found == null || packs == null || packs.contains(pack) == added) {
            return;
        }
        // The contains check above skips repeats: adding a pack already listed, or removing one
        // that is not listed, changes nothing.
        if (added) {
            found.add(pack);
            // Imported packs, found by id in ImportedPackStore's map, get type 5; all others get
            // type 3.
            pack.type = ImportedPackStore.getInstance().map.containsKey(pack.id) ? 5 : 3;
            packs.add(pack);
        } else {
            found.remove(pack);
            // The removed listed item replaces the bare one, so the type check below sees the
            // listed pack's type. The contains check above ensures indexOf is not -1.
            pack = (IconPackItem) packs.remove(packs.indexOf(pack));
        }
        // An imported pack is one of the pick screens' tabs and of the store's own packs.
        if (pack.type == 5) {
            if (added) {
                service.items.add(pack);
            } else {
                service.items.remove(pack);
            }
            // Listeners are told only after items has changed, so they see the new list.
            service.updateListeners(pack, added);
        }
        // Each open store lists the third-party packs again, as on its first load.
        for (Object callback : service.activityCallbacks) {
            ListHelper helper = (ListHelper) callback;
            if (helper.mode == 2) {
                IconStoreActivity store = (IconStoreActivity) helper.mActivity;
                store.favoriteList.remove(pack);
                if (store.thirdPartyLayout != null) {
                    // The old third-party views are cleared before the reload adds them again, so
                    // no pack shows twice.
                    store.thirdPartyLayout.removeAllViews();
                }
                new StoreDataListener(store).onConfigsLoaded(packs);
            }
        }
    }

    /**
     * Single apps are not acted on; only the whole list given to onAppsLoaded is.
     */
    @Override
    public void onAppLoaded(Object app) {
    }

    @Override
    public void onAppsLoaded(List apps) {
        ResService service = (ResService) target;
        // A copy, so the service's list stays separate from the one the loader passed in.
        service.appList = new ArrayList(apps);
        if (service.appListListener != null) {
            service.appListListener.onListUpdated(service.appList);
        }
        // Each open main list goes back to its search row and is filled as on the first load.
        for (Object request : service.resultRequests) {
            MainActivity main = ((MainActivityHolder) request).activity;
            main.extraItems.clear();
            main.items.clear();
            // A fresh empty AppItem goes back in as row 0, the search header that ItemCallback
            // skips.
            main.items.add(new AppItem());
            // The adapter is told of the emptied list before the refill, so rows that were cleared
            // stop showing first.
            main.adapter.notifyDataSetChanged();
            new MultiTypeCallback(4, main, main.binding.f).onItemsLoaded(service.appList);
        }
    }
}
