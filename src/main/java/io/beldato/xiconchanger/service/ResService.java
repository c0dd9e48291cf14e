/*
 * A bound Android service that holds the shared state for imported icon packs, favorite GIFs and
 * the user's works, and pushes every change to the activities that registered for it. Adding or
 * removing a pack or GIF first updates the in-memory list, then records the change in a singleton
 * store (directly once that store is loaded, otherwise through a one-off background task), then
 * walks a listener list to patch each activity's lists and adapters. onCreate starts the loads and
 * registers a package add/remove receiver; onDestroy stops the task runner, clears most listener
 * lists and unregisters that receiver. createShortcuts turns the current selection into a launcher
 * shortcut and returns it as the result of each waiting main activity.
 */
package io.beldato.xiconchanger.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.graphics.drawable.IconCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.z30;
import com.smaato.sdk.ng.network.ActionRunnable;

import app.callbacks.ConfigTabCallback;
import app.callbacks.ConfigTabListener;
import app.callbacks.ItemsListener;
import app.callbacks.ListListener;
import app.callbacks.ResListUpdater;
import app.callbacks.ServiceBinder;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconMyWorksActivity;
import io.beldato.xiconchanger.activity.IconPackDetailActivity;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.activity.IconStoreActivity;
import io.beldato.xiconchanger.activity.MainActivity;
import io.beldato.xiconchanger.base.XicBaseActivity;
import io.beldato.xiconchanger.bridge.XicNavigationActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.async.AsyncTaskAdapter;
import app.iconpack.LoadIconsTask;
import app.tasks.ExecutorFactory;
import app.tasks.ExecutorBuilder;

import app.ui2.ActivityIndexHolder;
import app.ui2.DispatchTask;
import app.ui2.GifListUpdater;
import app.ui2.IconPackDetailClickListener;
import app.ui2.ListHelper;
import app.ui2.MainActivityHolder;
import app.ui2.MyWorksClickListener;
import app.ui2.PendingIcon;
import app.ui2.PickActivityHolder;

import ads.core.ProductDetailsHolder;

import ads.bridge.TaskRunner;

import app.iconpack.IconPackManager;
import app.iconpack.UpdateOrderTask;

import app.util2.AppUtils;

import app.iconpack2.ApplyMarkerTask;
import app.iconpack2.IconCacheStore;
import app.iconpack2.IconPackLoadTask;
import app.iconpack2.ImportedPackStore;

import app.model.AppItem;
import app.model.IconItem;
import app.model.IconPackItem;

import app.loader.IconLoadTask;

import support.ShortcutBuilder;
import shortcut.ShortcutHelper;
import app.util.AnalyticsTracker;
import shortcutdb.ShortcutRepository;
import shortcutdb.InsertShortcutTask;
import records.ShortcutRecord;

import cytanix.GifSearchFragment;

public class ResService extends Service {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Built in the constructor with an executor named "all" and a Handler created on the thread
     * that constructs the service; onCreate submits work to the executor, and onDestroy empties
     * the handler and shuts the executor down.
     */
    public final TaskRunner taskRunner;
    /**
     * Imported icon packs in insertion order; addItem and removeItem keep it in step with the
     * store, and notifyCallback hands it to callbacks as the tab list.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Callbacks that asked for data before cachedItems was set; notifyCallback queues them here,
     * and onDestroy clears the list.
     */
    public final LinkedList pendingCallbacks = new LinkedList();
    /**
     * ListHelper entries walked by updateListeners; each helper's mode picks the activity type its
     * mActivity is cast to.
     */
    public final LinkedList activityCallbacks = new LinkedList();
    public List gifList = new ArrayList();
    /**
     * Favorite GIFs, newest first because addGif inserts at index 0; onCreate may replace it with
     * the manager's own packs list, so both then refer to the same list object.
     */
    public List gifBeans = new ArrayList();
    public final LinkedList pendingTasks = new LinkedList();
    /**
     * ActivityIndexHolder entries for updateFolderListeners: index 0 is a works screen, any other
     * index a pick screen.
     */
    public final LinkedList myWorksCallbacks = new LinkedList();
    /**
     * GifListUpdater entries that onCreate hands the current gifBeans to once.
     */
    public final LinkedList loadCallbacks = new LinkedList();
    /**
     * Pick screens told about GIF favorites by updateGifListeners.
     */
    public final LinkedList gifCallbacks = new LinkedList();
    public final LinkedList pendingJobs = new LinkedList();
    /**
     * Main screens waiting for a shortcut result; createShortcuts answers and finishes those
     * launched for a shortcut.
     */
    public final LinkedList resultRequests = new LinkedList();
    /**
     * Registered in onCreate for package added and removed broadcasts and unregistered in
     * onDestroy.
     */
    public final com.facebook.internal.d_2 packageReceiver = new com.facebook.internal.d_2(9, this);
    /**
     * Loads asked for by requestLoad while busy was set.
     */
    public final LinkedList queuedTasks = new LinkedList();

    /**
     * Set by requestLoad; while true, further load requests are queued instead of started.
     */
    public boolean busy = false;

    /**
     * Null until the configs arrive; notifyCallback uses null as the sign that callbacks must
     * wait.
     */
    public List cachedItems;
    public ItemsListener dataSource;
    /**
     * Read by createShortcuts, which dereferences it for every holder whose activity is a shortcut
     * launch, so it must be set before that call.
     */
    public PendingIcon selection;
    public ArrayList pendingItems;
    public ArrayList appList;
    public ListListener appListListener;

    /**
     * Filled only through cacheObject in this class, keyed by int.
     */
    public final SparseArray objectCache;

    /**
     * Gives the runner its own executor and Handler before onCreate runs, because onCreate submits
     * to the executor straight away.
     */
    public ResService() {
        TaskRunner runner = new TaskRunner();
        ExecutorBuilder builder = ExecutorFactory.newBuilder();
        builder.name = "all";
        runner.executor = builder.build();
        runner.handler = new Handler();
        this.taskRunner = runner;
        this.objectCache = new SparseArray();
    }

    /**
     * Puts the GIF at the front of gifBeans, records its order key under its URL and tells pick
     * screens. When the manager is loaded, the URL is stored with Integer.MIN_VALUE and persisted
     * at once; otherwise an UpdateOrderTask in mode 0 does it in the background. saveOrder then
     * runs with the whole list in both cases.
     */
    public final void addGif(GifBean bean) {
        this.gifBeans.add(0, bean);
        IconPackManager manager = IconPackManager.getInstance();
        String url = bean.url;
        if (manager.loaded) {
            manager.orderMap.put(url, Integer.MIN_VALUE);
            manager.persist();
        } else {
            UpdateOrderTask orderTask = new UpdateOrderTask(manager, url, 0);
            new AsyncTaskAdapter(1, orderTask).execute(new Void[0]);
        }
        IconPackManager.getInstance().saveOrder(this.gifBeans);
        this.updateGifListeners(bean, true);
    }

    /**
     * Answers at once when the configs are cached, giving onConfigsLoaded the cached list and then
     * onTabsLoaded the current items; otherwise the callback waits in pendingCallbacks.
     */
    public final void notifyCallback(ConfigTabCallback callback) {
        List loaded = this.cachedItems;
        if (loaded == null) {
            this.pendingCallbacks.add(callback);
        } else {
            callback.onConfigsLoaded(loaded);
            callback.onTabsLoaded(this.items);
        }
    }

    /**
     * Marks the pack as imported by moving type 2 to 4 and type 3 to 5; removeItem maps them back,
     * and other types are left as they are. The pack's id is then stored with Integer.MAX_VALUE,
     * directly if the store is ready or through an ApplyMarkerTask in mode 0, before the screens
     * are updated.
     */
    public final void addItem(IconPackItem item) {
        this.items.add(item);
        if (item.type == 2) {
            item.type = 4;
        } else if (item.type == 3) {
            item.type = 5;
        }

        ImportedPackStore store = ImportedPackStore.getInstance();
        String packageName = item.id;
        if (store.ready) {
            store.map.put(packageName, Integer.MAX_VALUE);
            store.save();
        } else {
            ApplyMarkerTask markerTask = new ApplyMarkerTask(store, packageName, 0);
            new AsyncTaskAdapter(1, markerTask).execute(new Void[0]);
        }
        this.updateListeners(item, true);
    }

    /**
     * Runs one load at a time: the first call sets busy and starts a ConfigTabListener through
     * notifyCallback, and later calls while busy is set are wrapped in an ActionRunnable and
     * queued.
     */
    public final void requestLoad(String name) {
        if (this.busy) {
            this.queuedTasks.add(new ActionRunnable(12, this, name));
        } else {
            this.busy = true;
            this.notifyCallback(new ConfigTabListener(0, this, name));
        }
    }

    /**
     * Walks the waiting main screens from last to first. A holder is skipped when its activity is
     * not a shortcut launch or the selection has no app item, so that activity gets no result from
     * this call.
     */
    public final void createShortcuts() {
        for (int i = this.resultRequests.size() - 1; i >= 0; --i) {
            MainActivityHolder holder = (MainActivityHolder) this.resultRequests.get(i);
            PendingIcon icon = this.selection;
            MainActivity activity = holder.activity;
            if (activity.isShortcutLaunch) {
                AppItem app = icon.appItem;
                if (app != null) {
                    // Kept in a static field because the navigation intent below reads the
                    // activity name from ShortcutHelper rather than from the app item.
                    ShortcutHelper.activityName = app.activityName;
                    XicBaseActivity context = activity.self;
                    String label = app.label;
                    Bitmap bitmap = icon.getBitmap();
                    String packageName = app.packageName;
                    GifBean gif = icon.gif;
                    String shortcutLabel = ShortcutHelper.getLabel(app.label);
                    Intent intent = new Intent();
                    String eventName;
                    // Either the shortcut opens the target app's launch activity directly, or it
                    // goes through this app's navigation activity, carrying the package, activity
                    // name and, when a GIF was chosen, its URL and the width and height from
                    // dims[0] and dims[1]; the event name records which case happened.
                    if (ShortcutHelper.isDirectLaunch(packageName, label)) {
                        intent.setAction("android.intent.action.MAIN").setComponent(new ComponentName(packageName, ShortcutHelper.getLaunchActivity(context, packageName)));
                        eventName = "IconChangedResult_withoutGIF_succeed";
                    } else {
                        intent.setAction("android.intent.action.MAIN").putExtra("pkg", packageName).putExtra("activity_name", ShortcutHelper.activityName).setComponent(new ComponentName(context.getPackageName(), XicNavigationActivity.class.getName()));
                        if (gif != null) {
                            intent.putExtra("gif", gif.url).putExtra("gifW", gif.dims[0]).putExtra("gifH", gif.dims[1]);
                            eventName = "IconChangedResult_withGIF_succeed";
                        } else {
                            eventName = "IconChangedResult_withoutGIF_succeed";
                        }
                    }

                    AppUtils.logAdEvent(eventName);

                    Intent result = null;
                    try {
                        long now = System.currentTimeMillis();
                        // The id is "XIC" plus the current milliseconds, so a call at 12345 ms
                        // yields "XIC12345"; the same time value is stored in the record below.
                        String shortcutId = "XIC" + now;
                        ShortcutBuilder builder = new ShortcutBuilder();
                        builder.context = context;
                        builder.id = shortcutId;
                        builder.icon = IconCompat.createWithBitmap(bitmap);
                        builder.intents = new Intent[]{intent};
                        builder.label = shortcutLabel;
                        // Both checks throw IllegalArgumentException, which the catch below
                        // absorbs, so a blank label or a missing intent leaves result null.
                        if (!TextUtils.isEmpty(shortcutLabel)) {
                            Intent[] intents = builder.intents;
                            if (intents != null && intents.length != 0) {
                                // The builder's addToIntent is reached by reflection and called
                                // with the legacy INSTALL_SHORTCUT intent, which it fills with the
                                // shortcut data that becomes this screen's result.
                                Method addToIntent = ShortcutBuilder.class.getDeclaredMethod("addToIntent", Intent.class);
                                addToIntent.setAccessible(true);
                                Intent installIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                                // The bitmap is scaled to the launcher's large icon size in both
                                // dimensions; the flag passed to toByteArray says whether scaling
                                // produced a different bitmap object from the original.
                                int iconSize = ((ActivityManager) context.getSystemService("activity")).getLauncherLargeIconSize();
                                Bitmap scaled = AnalyticsTracker.scaleBitmap(bitmap, iconSize, iconSize);
                                byte[] iconBytes = AnalyticsTracker.toByteArray(scaled, scaled != bitmap);
                                ShortcutRepository reporter = ShortcutRepository.instance;
                                Bundle extras = intent.getExtras();
                                String shortcutTag = ShortcutHelper.getLauncherPackage(context);
                                // The stored record keeps the time, id, icon bytes, label, the
                                // intent as a URI (flag 1 is Intent.URI_INTENT_SCHEME) and a
                                // string built from its extras, plus the launcher package.
                                ShortcutRecord shortcutEvent = new ShortcutRecord(now, shortcutId, iconBytes, shortcutLabel, intent.toUri(1), com.facebook.applinks.b_2.A(true, extras).toString(), false, null, 1, 1, 0, shortcutTag);
                                z30 client = reporter.executor;
                                InsertShortcutTask eventTask = new InsertShortcutTask(shortcutEvent);
                                // The insert is handed to the repository's thread pool only when
                                // this guard holds; otherwise it is dropped while the shortcut is
                                // still created.
                                if (!client.a && !((ThreadPoolExecutor) client.c).isShutdown()) {
                                    ((ThreadPoolExecutor) client.c).submit(new ActionRunnable(15, client, eventTask));
                                }
                                // If the reflective call throws, result stays null and the catch
                                // below takes over.
                                result = (Intent) addToIntent.invoke(builder, installIntent);
                            } else {
                                throw new IllegalArgumentException("Shortcut must have an intent");
                            }
                        } else {
                            throw new IllegalArgumentException("Shortcut must have a non-empty label");
                        }
                    } catch (Exception e) {
                        // The result is delivered without shortcut data.
                    }

                    // RESULT_OK is sent and the activity finished even when result is null after a
                    // caught failure.
                    holder.activity.setResult(Activity.RESULT_OK, result);
                    // Each matched screen is finished after its result is set, so one selection
                    // answers every waiting shortcut launch.
                    holder.activity.finish();
                }
            }
        }
    }

    /**
     * Applies one pack add or remove to every registered screen: mode 0 is a pack detail screen,
     * mode 1 a pick screen, and any other mode the icon store. Adding finishes detail screens on
     * back, appends a tab or pack and refreshes adapters; removing restores the import button,
     * drops the item and falls back to empty or non-edit states.
     */
    public final void updateListeners(IconPackItem item, boolean added) {
        if (added) {
            for (ListHelper helper : (List<ListHelper>) this.activityCallbacks) {
                switch (helper.mode) {
                    case 0: {
                        IconPackDetailActivity detail = (IconPackDetailActivity) helper.mActivity;
                        detail.finishOnBack = true;
                        detail.setupImportButton();
                        detail.confirmRemove();
                        break;
                    }
                    case 1: {
                        IconPickActivity pick = (IconPickActivity) helper.mActivity;
                        ArrayList tabs = pick.iconTypeTabs;
                        tabs.add(item);
                        pick.iconTypeAdapter.notifyDataSetChanged();
                        // A size of one means this was the first tab, so the empty state is hidden
                        // and that tab selected.
                        if (tabs.size() == 1) {
                            pick.hideEmptyState();
                            pick.selectTab(0);
                        }
                        break;
                    }
                    default: {
                        IconStoreActivity store = (IconStoreActivity) helper.mActivity;
                        store.primaryAdapter.notifyDataSetChanged();
                        RecyclerView.Adapter topAdapter = store.secondaryAdapter;
                        // The secondary and icon adapters can be null and are refreshed only when
                        // present; the primary adapter is assumed to exist.
                        if (topAdapter != null) {
                            topAdapter.notifyDataSetChanged();
                        }
                        store.packList.add(item);
                        RecyclerView.Adapter bottomAdapter = store.iconAdapter;
                        if (bottomAdapter != null) {
                            bottomAdapter.notifyDataSetChanged();
                        }
                        // Tells the store screen that at least one pack tab now exists.
                        store.tabsReady = true;
                        break;
                    }
                }
            }
        } else {
            for (ListHelper helper : (List<ListHelper>) this.activityCallbacks) {
                switch (helper.mode) {
                    case 0: {
                        IconPackDetailActivity detail = (IconPackDetailActivity) helper.mActivity;
                        detail.finishOnBack = true;
                        ((TextView) detail.findCachedView(R.id.tv_import)).setText(R.string.icon_pack_detail_import);
                        // Puts the import label and its click listener back, because the pack is
                        // no longer imported.
                        detail.setOnClickListenerById(R.id.tv_import, new IconPackDetailClickListener(detail, 0));
                        detail.fadeOutActionButton();
                        break;
                    }
                    case 1: {
                        IconPickActivity pick = (IconPickActivity) helper.mActivity;
                        ArrayList tabs = pick.iconTypeTabs;
                        tabs.remove(item);
                        pick.iconTypeAdapter.notifyDataSetChanged();
                        // With no tabs left the empty state is shown; otherwise the first
                        // remaining tab is selected so the selection does not point at the removed
                        // one.
                        if (tabs.isEmpty()) {
                            pick.showEmptyState();
                            break;
                        }
                        pick.selectTab(0);
                        break;
                    }
                    default: {
                        IconStoreActivity store = (IconStoreActivity) helper.mActivity;
                        ArrayList selected = store.packList;
                        store.primaryAdapter.notifyDataSetChanged();
                        RecyclerView.Adapter topAdapter = store.secondaryAdapter;
                        if (topAdapter != null) {
                            topAdapter.notifyDataSetChanged();
                        }
                        selected.remove(item);
                        RecyclerView.Adapter bottomAdapter = store.iconAdapter;
                        if (bottomAdapter != null) {
                            bottomAdapter.notifyDataSetChanged();
                        }
                        // When the last pack leaves the store list, edit mode is switched off and
                        // cancelled and tabsReady is cleared.
                        if (selected.isEmpty()) {
                            store.tabsReady = false;
                            store.editMode = false;
                            store.cancelEditMode();
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Keeps each pick screen's favorites in step with gifBeans. Position 0 of favoriteIcons is
     * never touched here: new GIFs go in at index 1, and a size of 1 after a removal means no GIFs
     * remain, so the empty view is shown, e.g. [first entry, g1] minus g1 leaves size 1.
     */
    public final void updateGifListeners(GifBean bean, boolean added) {
        if (added) {
            for (PickActivityHolder holder : (List<PickActivityHolder>) this.gifCallbacks) {
                IconPickActivity activity = holder.activity;
                activity.favoriteIcons.add(1, bean);
                activity.myFavoritesAdapter.notifyDataSetChanged();
                activity.binding.flGifEmpty.setVisibility(View.GONE);
            }
        } else {
            for (PickActivityHolder holder : (List<PickActivityHolder>) this.gifCallbacks) {
                IconPickActivity activity = holder.activity;
                ArrayList favorites = activity.favoriteIcons;
                favorites.remove(bean);
                activity.myFavoritesAdapter.notifyDataSetChanged();
                if (favorites.size() == 1) {
                    activity.binding.flGifEmpty.setVisibility(View.VISIBLE);
                }
                GifSearchFragment fragment = activity.gifSheetFragment;
                if (fragment != null) {
                    String url = bean.url;
                    // The search sheet maps a GIF URL to its adapter position, so only that cell
                    // is redrawn after a removal; URLs not in its map cause no update.
                    Integer position = (Integer) fragment.gifCache.get(url);
                    if (position != null) {
                        fragment.gifAdapter.notifyItemChanged(position.intValue());
                    }
                }
            }
        }
    }

    /**
     * Applies one works add or remove to each registered screen. Adding does nothing on works
     * screens (index 0); on pick screens the item joins favoriteGifs and a new IconPackItem(0) is
     * put at tab 0 unless the first tab already has type 6. Removing updates the works list and
     * count, or on pick screens drops the front type-6 tab once favoriteGifs is empty.
     */
    public final void updateFolderListeners(IconItem item, boolean added) {
        if (added) {
            for (ActivityIndexHolder holder : (List<ActivityIndexHolder>) this.myWorksCallbacks) {
                switch (holder.index) {
                    case 0:
                        break;
                    default: {
                        IconPickActivity pick = (IconPickActivity) holder.activity;
                        ArrayList tabs = pick.iconTypeTabs;
                        pick.favoriteGifs.add(item);
                        RecyclerView.Adapter gifAdapter = pick.favoriteGifAdapter;
                        // The adapter can be null, so the refresh is skipped then while the list
                        // still changes.
                        if (gifAdapter != null) {
                            gifAdapter.notifyDataSetChanged();
                        }
                        if (!tabs.isEmpty() && ((IconPackItem) tabs.get(0)).type == 6) {
                            break;
                        }
                        tabs.add(0, new IconPackItem(0));
                        pick.iconTypeAdapter.notifyItemInserted(0);
                        break;
                    }
                }
            }
        } else {
            for (ActivityIndexHolder holder : (List<ActivityIndexHolder>) this.myWorksCallbacks) {
                switch (holder.index) {
                    case 0: {
                        IconMyWorksActivity works = (IconMyWorksActivity) holder.activity;
                        ArrayList iconList = works.icons;
                        iconList.remove(item);
                        works.iconAdapter.notifyDataSetChanged();
                        // The count is updated from the list size after the removal, e.g. 3 icons
                        // minus one shows 2.
                        works.setIconCount(iconList.size(), false);
                        // The last work removed: edit mode ends if it was on, the empty hint
                        // appears, the list background becomes white (-1 is ARGB 0xFFFFFFFF) and
                        // the import and action buttons are disabled.
                        if (iconList.isEmpty()) {
                            if (works.editMode) {
                                works.editMode = false;
                                works.enableImportButton();
                                works.iconAdapter.notifyDataSetChanged();
                                works.animateActionButtonText(R.string.icon_store_my_works_edit, new MyWorksClickListener(works, 0));
                            }
                            works.findCachedView(R.id.tv_empty_hint).setVisibility(View.VISIBLE);
                            works.findCachedView(R.id.srl_icon_list).setBackgroundColor(-1);
                            Button importButton = (Button) works.findCachedView(R.id.btn_import);
                            importButton.setBackgroundResource(R.drawable.btn_icon_pack_detail_use_gray);
                            importButton.setEnabled(false);
                            works.disableActionButton();
                        }
                        break;
                    }
                    default: {
                        IconPickActivity pick = (IconPickActivity) holder.activity;
                        ArrayList tabs = pick.iconTypeTabs;
                        ArrayList gifs = pick.favoriteGifs;
                        gifs.remove(item);
                        // Null until the works tab was first shown, as in the adding branch.
                        if (pick.favoriteGifAdapter != null) {
                            pick.favoriteGifAdapter.notifyDataSetChanged();
                        }
                        // The front tab is removed only when no works remain and its type is 6, so
                        // other tabs at position 0 stay.
                        if (gifs.isEmpty() && !tabs.isEmpty() && ((IconPackItem) tabs.get(0)).type == 6) {
                            tabs.remove(0);
                            pick.iconTypeAdapter.notifyItemRemoved(0);
                        }
                        // Also covers a pick screen that had only that front tab.
                        if (tabs.isEmpty()) {
                            pick.showEmptyState();
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * An exception from put is caught and not passed on, so callers get no sign that the value was
     * not stored.
     */
    public final void cacheObject(int key, Object value) {
        try {
            this.objectCache.put(key, value);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Chains an IconLoadTask carrying the callback into an IconPackLoadTask over the imported-pack
     * store and runs it on a new executor named "ipm", built on each call. onCreate passes a null
     * callback.
     */
    public final void loadIconPacks(com.mbridge.msdk.config.component.status.g_2 callback) {
        ImportedPackStore store = ImportedPackStore.getInstance();
        IconLoadTask loadTask = new IconLoadTask(14, this, callback);
        IconPackLoadTask packLoadTask = new IconPackLoadTask(store, this, loadTask);
        AsyncTask task = new AsyncTaskAdapter(2, packLoadTask);
        ExecutorBuilder builder = ExecutorFactory.newBuilder();
        builder.name = "ipm";
        task.executeOnExecutor(builder.build(), new Void[0]);
    }

    /**
     * Undoes addItem: types 4 and 5 go back to 2 and 3, the id is removed from the store directly
     * or through an ApplyMarkerTask in mode 1, and the screens are told with added set to false.
     */
    public final void removeItem(IconPackItem item) {
        this.items.remove(item);
        if (item.type == 4) {
            item.type = 2;
        } else if (item.type == 5) {
            item.type = 3;
        }

        ImportedPackStore store = ImportedPackStore.getInstance();
        String packageName = item.id;
        if (store.ready) {
            store.map.remove(packageName);
            store.save();
        } else {
            ApplyMarkerTask markerTask = new ApplyMarkerTask(store, packageName, 1);
            new AsyncTaskAdapter(1, markerTask).execute(new Void[0]);
        }
        this.updateListeners(item, false);
    }

    /**
     * Undoes addGif: the URL's order entry is removed at once if the manager is loaded, else
     * through an UpdateOrderTask in mode 1, before pick screens are updated. Unlike addGif,
     * saveOrder is not called here.
     */
    public final void removeGif(GifBean bean) {
        this.gifBeans.remove(bean);
        IconPackManager manager = IconPackManager.getInstance();
        String url = bean.url;
        if (manager.loaded) {
            manager.orderMap.remove(url);
            manager.persist();
        } else {
            UpdateOrderTask orderTask = new UpdateOrderTask(manager, url, 1);
            new AsyncTaskAdapter(1, orderTask).execute(new Void[0]);
        }
        this.updateGifListeners(bean, false);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Each bind gets a new ServiceBinder wrapping this service.
        return new ServiceBinder(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The details holder is handled on the runner's executor, off the main thread.
        ProductDetailsHolder detailsHolder = new ProductDetailsHolder((Object) this);
        TaskRunner runner = this.taskRunner;
        ((ThreadPoolExecutor) runner.executor).execute(new DispatchTask(21, runner, this, detailsHolder));

        this.loadIconPacks(null);
        // Uses the cached works list if the shared store already has one; otherwise the updater is
        // set as the store's listener before the load starts, so the result has somewhere to go.
        IconCacheStore cacheStore = (IconCacheStore) IconCacheStore.poolProvider.get();
        ResListUpdater itemsUpdater = new ResListUpdater(this, 0);
        List cached = cacheStore.list;
        if (cached != null) {
            itemsUpdater.onResult(cached);
        } else {
            cacheStore.listener = itemsUpdater;
            // The user's works in iconPack/myWorks are listed on the store's own executor.
            new AsyncTaskAdapter(2, new LoadIconsTask(2, getApplication(), cacheStore)).executeOnExecutor(cacheStore.executor);
        }

        // If the manager's packs are already loaded, gifBeans takes that list directly; otherwise
        // the updater is set as listener, and gifBeans stays as it was until it is called.
        IconPackManager manager = IconPackManager.getInstance();
        ResListUpdater gifUpdater = new ResListUpdater(this, 1);
        List gifs = manager.packs;
        if (gifs != null) {
            this.gifBeans = (List) gifs;
        } else {
            manager.iconPackListener = gifUpdater;
        }

        // Runs right after the step above, so these updaters can receive the initial empty list
        // when the packs are still loading.
        Iterator iterator = this.loadCallbacks.iterator();
        while (iterator.hasNext()) {
            ((GifListUpdater) iterator.next()).updateList(this.gifBeans);
        }

        // The "package" data scheme is required for PACKAGE_ADDED and PACKAGE_REMOVED broadcasts
        // to match the filter.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addDataScheme("package");
        this.registerReceiver(this.packageReceiver, filter);
    }

    @Override
    public final void onDestroy() {
        // Queued handler posts are dropped first, then shutdownNow stops the executor and
        // interrupts running work, so none of them touch the lists after they are cleared.
        super.onDestroy();
        TaskRunner runner = this.taskRunner;
        ((Handler) runner.handler).removeCallbacksAndMessages(null);
        ((ThreadPoolExecutor) runner.executor).shutdownNow();
        this.pendingCallbacks.clear();
        this.pendingTasks.clear();
        this.myWorksCallbacks.clear();
        this.pendingJobs.clear();
        this.activityCallbacks.clear();
        // Pairs with the registration in onCreate.
        this.unregisterReceiver(this.packageReceiver);
    }
}
