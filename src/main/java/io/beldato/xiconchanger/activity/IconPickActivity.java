/*
 * Lets the user pick a replacement icon for an app and turns that choice into a pinned launcher
 * shortcut. Icons can come from icon-pack grids, a favourite-GIF grid, a GIF search sheet or the
 * gallery. onCreate checks the views and builds the binding, sets up ads and the promo mark, and
 * binds the resource service last; listeners added to that service's lists are each paired with a
 * ListenerRemover lifecycle callback. The choice collects in pendingIcon (bitmap, GIF, app), and
 * createShortcut either pins a shortcut and stores a ShortcutRecord for it, or, when opened from a
 * widget, goes straight to ResultActivity through showResult. Locked packs lead to a paid-unlock
 * dialog or a rewarded-ad dialog, and billing outcomes come back through onResult and the
 * BillingCallbacks methods.
 */
package io.beldato.xiconchanger.activity;

import android.view.Window;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.r0_2;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.internal.d_2;
import com.google.android.gms.internal.ads.lr1;
import com.google.android.gms.internal.ads.z30;
import com.google.android.gms.internal.measurement.dc_2;
import com.google.android.material.tabs.TabLayout;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicBaseActivity;
import io.beldato.xiconchanger.bridge.XicNavigationActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;
import io.beldato.xiconchanger.service.ResService;
import io.beldato.xiconchanger.widget.XicScrollbarRecyclerView;
import io.beldato.xiconchanger.widget.XicSwipeRefreshLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;


import app.callbacks2.RunnableDispatcher;
import app.callbacks2.ActionRunnable;

import app.tasks.ExecutorBuilder;
import app.tasks.ExecutorFactory;

import app.ui2.PurchaseConfirmListener;
import app.ui2.PurchaseDialogListener;
import app.ui2.RewardedVideoRunnable;
import app.ui2.PickActivityHolder;
import app.ui2.PermissionPickCallback;
import app.ui2.MultiTypeAdapter;
import app.ui2.IconPickBottomAdapter;
import app.ui2.ActivityIndexHolder;
import app.ui2.IconPickScrollListener;
import app.ui2.PackIconAdapter;
import app.ui2.IconTask;
import app.ui2.PackIconLoadTask;
import app.ui2.IconAdapter;
import app.ui2.GifLoadListener;
import app.ui2.ListHelper;
import app.ui2.CompletionListener;
import app.ui2.IconPickCallback;
import app.ui2.IconPickClickListener;
import app.ui2.IconBitmapCallback;
import app.ui2.GifListUpdater;
import app.ui2.IconPickRunnable2;
import app.ui2.IconListHolder;
import app.ui2.ShowPopupRunnable;
import app.ui2.PendingIcon;
import app.ui2.MultiTypeCallback;
import app.ui2.ClientInfoSource;
import app.ui2.ListenerRemover;
import app.ui2.ActivityStateHandler;

import app.bridge.TaggedHolder;

import ads.bridge.TaggedWrapper2;

import solrivia.ActivityTracker;
import solrivia.AdActivityTracker;
import solrivia.InterstitialAdManager;

import app.purchase.BillingDialogManager;
import app.purchase.PurchaseDialogManager;
import app.purchase.PurchaseResultListener;

import cytanix.GifSearchFragment;

import androidx.collection.ArrayMap;

import app.util2.AppUtils;

import app.iconpack2.IconListLoader;
import app.iconpack2.IconPackFiles;
import app.iconpack.IconPackManager;

import app.billing3.BillingCallbacks;
import app.billing3.BillingManager;

import listeners.GifLoadTaskHolder;

import app.model.AppItem;
import app.model.IconItem;
import app.model.IconPackItem;

import app.iconpack.CopyGifTask;
import app.iconpack.PurchaseCatalog;

import qp.BaseListAdapter;
import app.listener.ResultListener;

import io.beldato.xiconchanger.theme.ThemeManager;

import app.util.AnalyticsTracker;

import shortcut.ShortcutCompat;
import shortcut.ShortcutHelper;

import shortcutdb.InsertShortcutTask;
import shortcutdb.ShortcutRepository;

import records.ShortcutRecord;

import device.DeviceInfo;

import app.util.DensityUtils;

import app.util.IconPackUtils;

import spans.SpanUtils;

import streams.StreamUtils;

import strings.StringConcat;

import contexts.ContextUtils;

import tasks.BackgroundTasks;

import app.async.AsyncTaskAdapter;

import caching.BoundedCache;

import lifecycle.TrackerObserver;

import app.util.BoundaryProxy;

import timing.LoadTiming;

import callbacks.IconListCallback;

import app.wrapper.TypedHolder;

import databinding.ActivityIconPickBinding;

public class IconPickActivity extends XicBaseActivity implements PurchaseResultListener, BillingCallbacks {
    /**
     * Identity hash of the class object, so it stays fixed within one process but may differ
     * between runs.
     */
    public static final int activityId = IconPickActivity.class.hashCode();
    public XicSwipeRefreshLayout swipeRefreshLayout;
    public boolean explorePageShown;
    public TextView hintEmptyView;
    public ViewGroup bottomContainer;
    public ImageView emptyMarkView;
    public View endDivider;
    public PopupWindow popupWindow;
    public View popupContentView;
    public View popupArrowView;
    public View bottomBar;
    public View popupAnchorView;
    public FrameLayout iconListPlaceholder;
    public ImageView popupImageView;
    public GifBean selectedGif;
    public IconAdapter favoriteGifAdapter;
    public int popupX;
    public XicScrollbarRecyclerView favoriteRecyclerView;
    public int popupY;
    public ActivityIndexHolder activityIndexHolder;
    public ActionRunnable actionRunnable;
    public File gifFile;
    public Bitmap iconBitmap;
    public Bitmap previewBitmap;
    public boolean shouldSaveIcon;
    public Runnable pendingActivityResult;
    public ListHelper listHelper;
    public Runnable pendingPurchaseCallback;
    public RewardedVideoRunnable watchAdSuccessCallback;
    public RewardedVideoRunnable watchAdFailureCallback;
    public InterstitialAdManager iconFromGalleryAd;
    public TaggedHolder permissionHelper;
    public CompletionListener rewardAdManager;
    public IconPickScrollListener scrollListener;
    public IconAdapter gifPreviewAdapter;
    public boolean shownPromo;
    public d_2 facebookCallback;
    public boolean fromWidget;
    public InterstitialAdManager changingIconAd;
    public volatile boolean loadingIcons;
    public volatile boolean loadingGifs;
    /**
     * Set first thing in onDestroy; isUiUnavailable reads it, so loads and launches requested
     * during or after teardown return early.
     */
    public volatile boolean destroyed;
    public ActivityIconPickBinding binding;
    public int loadingGifCount;
    public int retryCount;
    public GifSearchFragment gifSheetFragment;
    public int selectedIconIndex;
    public MultiTypeAdapter myFavoritesAdapter;
    public int selectedGifIndex;
    public GifListUpdater iconPackListener2;
    public IconPickRunnable2 pendingResumeAction;
    public z30 analyticsTracker;
    public PickActivityHolder iconPackListener;
    public View iconListRoot;
    public View gifPageRoot;
    public View packPageRoot;
    public IconPickBottomAdapter iconTypeAdapter;
    /**
     * Backing list handed to MultiTypeAdapter when showMyFavorites first builds the favourites
     * grid.
     */
    public final ArrayList favoriteIcons = new ArrayList<>();
    public final ArrayList iconTypeTabs = new ArrayList<>();
    /**
     * Starts at 1, so a first selectTab(1) is not a switch and fires no item refreshes, while any
     * other first position does.
     */
    public int selectedTabIndex = 1;
    public boolean isTabSwitching = false;
    /**
     * Used as both lists of the IconAdapter and as the list given to the MultiTypeCallback that
     * selectTab builds for the favourite-GIF tab.
     */
    public final ArrayList favoriteGifs = new ArrayList<>();
    public int selectedIconPosition = -1;
    public final lr1 adLoader = new lr1(this);
    /**
     * Maps a pack id to its IconListHolder, so selectTab builds each pack's grid, and starts its
     * load, at most once and reuses it on later visits.
     */
    public final ArrayMap iconCacheMap = new ArrayMap(0);
    /**
     * Created in the constructor under the name "ipil"; onPackIconClicked runs every
     * PackIconLoadTask on it.
     */
    public final ThreadPoolExecutor iconLoadExecutor;
    public int currentPackIndex;
    public final BoundedCache iconCache;
    public final PendingIcon pendingIcon;
    public final ActivityResultLauncher editorLauncher;
    public final ActivityResultLauncher cameraLauncher;
    public final ActivityResultLauncher galleryLauncher;
    public final ActivityResultLauncher pickImageFallbackLauncher;
    public boolean hasRecord;
    public String lastTab;
    public boolean favoritesPageShown;
    public boolean shouldHandleBack;
    /**
     * -1 means nothing pending; onResume shows the pack page for 0 and the GIF page for any other
     * value, and leaves the value in place.
     */
    public int pendingTabState;
    public boolean iconChanged;
    public final TaggedWrapper2 permissionDelegateA;
    public int refreshCount;
    public final TaggedWrapper2 permissionDelegateB;
    public boolean isWaitingPermission;
    public boolean pendingSave, isResumed, isDialogOpen, hasPendingRefresh, needsPickerRefresh, shortcutDialogShown;
    public int activeRequestCount, pendingTaskCount;
    public String currentQuery;
    public View packPlaceholderView, gifPlaceholderView;
    // Holds the icon-change progress dialog and its percentage text.
    public final ads.offline.EntryCodec iconCacheLimit = new ads.offline.EntryCodec(0);

    public IconPickActivity() {
        ExecutorBuilder executorBuilder = ExecutorFactory.newBuilder();
        executorBuilder.name = "ipil";
        iconLoadExecutor = executorBuilder.build();
        currentPackIndex = -1;
        iconCache = new BoundedCache(8);
        pendingIcon = new PendingIcon();
        // All four launchers are registered during construction because AndroidX requires
        // registerForActivityResult before the activity reaches STARTED; each result goes to an
        // IconPickCallback with its own mode: 4 for the editor, 7 for the camera, 8 for
        // OpenDocument and 9 for GetContent.
        editorLauncher = registerForActivityResult(new r0_2(7), new IconPickCallback(this, 4));
        cameraLauncher = registerForActivityResult(new r0_2(6), new IconPickCallback(this, 7));
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), new IconPickCallback(this, 8));
        pickImageFallbackLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new IconPickCallback(this, 9));
        hasRecord = false;
        lastTab = "";
        favoritesPageShown = false;
        shouldHandleBack = false;
        pendingTabState = -1;
        iconChanged = false;
        // Two permission delegates around PermissionPickCallback modes 0 and 1;
        // onRequestPermissionsResult forwards each result to both.
        PermissionPickCallback firstCallback = new PermissionPickCallback(this, 0);
        permissionDelegateA = new TaggedWrapper2(firstCallback);
        refreshCount = 0;
        PermissionPickCallback secondCallback = new PermissionPickCallback(this, 1);
        permissionDelegateB = new TaggedWrapper2(secondCallback);
        isWaitingPermission = false;
    }

    /**
     * Opens the GIF search sheet above a visible touch shield. The first call adds a new
     * GifSearchFragment to fl_container with SHEET_HEIGHT set to the favourites grid's current
     * height; later calls only show the kept fragment and resume the Glide requests that
     * hideCytaNix paused. The interaction listener is replaced on every call.
     */
    public static void showCytaNix(IconPickActivity activity) {
        AppUtils.logAdEvent("AddLaunchGIF_Explore_show");
        activity.binding.vTouchShield.setVisibility(View.VISIBLE);
        if (activity.gifSheetFragment == null) {
            // If the grid has not been laid out yet, getHeight returns 0 and the sheet receives
            // that 0.
            int height = activity.binding.rvMyFavoriteGif.getHeight();
            GifSearchFragment fragment = new GifSearchFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("SHEET_HEIGHT", height);
            fragment.setArguments(bundle);
            activity.gifSheetFragment = fragment;
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fl_container, activity.gifSheetFragment);
            transaction.commit();
        } else {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.show(activity.gifSheetFragment);
            transaction.commit();
            Fragment fragment = activity.gifSheetFragment;
            // 恢复该 fragment 及其子 fragment 的图片请求
            Glide.with(fragment).resumeRequestsRecursive();
        }
        activity.gifSheetFragment.interactionListener = new TypedHolder(activity);
    }

    /**
     * Switches to the favourite-GIF grid. The adapter, the four-column grid and both service
     * listeners are set up only on the first call, and every call ends by hiding the search sheet.
     */
    public static void showMyFavorites(IconPickActivity activity) {
        AppUtils.logAdEvent("AddLaunchGIF_MyFavorites_show");
        if (activity.myFavoritesAdapter == null) {
            activity.myFavoritesAdapter = new MultiTypeAdapter(activity, activity.favoriteIcons);
            activity.binding.rvMyFavoriteGif.setLayoutManager(new GridLayoutManager(activity, 4));
            activity.binding.rvMyFavoriteGif.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
            activity.binding.rvMyFavoriteGif.setAdapter(activity.myFavoritesAdapter);
            GifListUpdater updater = new GifListUpdater(activity);
            activity.iconPackListener2 = updater;
            ResService service = activity.resService;
            // The updater is registered for later changes and also fed the service's current
            // gifBeans at once, so a list loaded earlier is not missed; while gifBeans is null
            // only the registration applies.
            service.loadCallbacks.add(updater);
            List favorites = service.gifBeans;
            if (favorites != null) {
                updater.updateList(favorites);
            }
            // Each listener added to a service list gets a matching ListenerRemover (modes 0 and 1
            // here) so it is taken off again through the lifecycle callbacks.
            activity.addLifecycleCallback(new ListenerRemover(activity, service, 0));
            PickActivityHolder holder = activity.iconPackListener = new PickActivityHolder(activity);
            service.gifCallbacks.add(holder);
            activity.addLifecycleCallback(new ListenerRemover(activity, service, 1));
        }
        activity.hideCytaNix();
    }

    /**
     * Focus is cleared before the children are removed so it does not stay on a view that is
     * leaving the hierarchy; every page or grid swap into a placeholder goes through here.
     */
    public static void clearChildViews(ViewGroup container) {
        View currentFocus = container.findFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
        container.removeAllViews();
    }

    /**
     * Requires the tab's custom view to be a ViewGroup whose first child is a TextView; a tab with
     * no custom view throws NullPointerException, and any other layout throws ClassCastException.
     */
    public static TextView getTabTextView(TabLayout.Tab tab) {
        return (TextView) ((ViewGroup) tab.getCustomView()).getChildAt(0);
    }

    // 选择gif图片
    public final void pickImageFromGallery() {
        if (!isUiUnavailable()) {
            ActivityTracker.instance.skipNextCheck = true;
            try {
                galleryLauncher.launch(new String[]{"image/*"}, null);
            } catch (Throwable e) {
                if (!isUiUnavailable()) {
                    try {
                        pickImageFallbackLauncher.launch("image/*", null);
                    } catch (ActivityNotFoundException | SecurityException ignored) {
                    }
                }
            }
        }
    }

    /**
     * Makes the tab at position current and puts its grid into iconListPlaceholder. With no tabs,
     * position 0 shows the empty state, and a tab 0 of type 6 shows the favourite-GIF grid. Any
     * other valid position gets its pack grid from iconCacheMap or a new one, may raise the unlock
     * dialog, and starts loading the pack if it is not loaded yet.
     */
    public final void selectTab(int position) {
        ThemeManager theme = ThemeManager.instance;
        // 切换到底部按钮的选中样式
        if (position == 0) {
            // Only position 0 gives the add-pack button its selected colour; every other position
            // resets it to the bar background.
            bottomBar.setBackgroundColor(theme.getColor(R.attr.themeDrawableIconPickLibBottomSelect));
        } else {
            bottomBar.setBackgroundColor(theme.getColor(R.attr.themeDrawableIconPickLibBottomBackground));
        }
        ArrayList tabs = this.iconTypeTabs;
        int lastIndex = tabs.size() - 1;
        // For the last tab the divider colour is applied by RunnableDispatcher mode 18 after 120
        // ms rather than here.
        if (position == lastIndex) {
            runDelayed(new RunnableDispatcher(18, this, theme), 120L);
        } else {
            endDivider.setBackgroundColor(theme.getColor(R.attr.themeDrawableIconPickLibBottomBackground));
        }
        // Rebinds the old tab and its neighbours, then the new tab and its neighbours, with
        // isTabSwitching false for the first batch and true for the second. Example with five tabs
        // (lastIndex 4), moving from 1 to 3: items 0, 1, 2 are notified, then 2, 3, 4.
        int oldIndex = selectedTabIndex;
        if (oldIndex != position) {
            isTabSwitching = false;
            if (oldIndex > 0) {
                iconTypeAdapter.notifyItemChanged(oldIndex - 1);
            }
            iconTypeAdapter.notifyItemChanged(selectedTabIndex);
            if (selectedTabIndex < lastIndex) {
                iconTypeAdapter.notifyItemChanged(selectedTabIndex + 1);
            }
            isTabSwitching = true;
            selectedTabIndex = position;
            if (position > 0) {
                iconTypeAdapter.notifyItemChanged(position - 1);
            }
            iconTypeAdapter.notifyItemChanged(selectedTabIndex);
            if (selectedTabIndex < lastIndex) {
                iconTypeAdapter.notifyItemChanged(selectedTabIndex + 1);
            }
        }
        if (position == 0) {
            if (tabs.isEmpty()) {
                showEmptyState();
                return;
            }
            // Type 6 on tab 0 selects the favourite-GIF grid, built lazily once and then reused. A
            // tab 0 of any other type falls through and is handled like a pack.
            if (((IconPackItem) tabs.get(0)).type == 6) {
                hideEmptyState();
                if (favoriteRecyclerView == null) {
                    XicScrollbarRecyclerView recyclerView = new XicScrollbarRecyclerView(this, null);
                    recyclerView.scrollbarMode = 1;
                    // MATCH_PARENT width, WRAP_CONTENT height, top gravity (48) and overscroll
                    // mode 2, OVER_SCROLL_NEVER; the 16 dp bottom padding with clipToPadding false
                    // lets the last row scroll clear of that padding.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                    params.gravity = 48;
                    recyclerView.setLayoutParams(params);
                    recyclerView.setOverScrollMode(2);
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                    recyclerView.setPadding(0, 0, 0, (int) DensityUtils.dpToPx(this, 16.0F));
                    recyclerView.setClipToPadding(false);
                    ArrayList gifs = favoriteGifs;
                    IconAdapter adapter = new IconAdapter(this, gifs, gifs, 1);
                    favoriteGifAdapter = adapter;
                    adapter.eventCallback = new MultiTypeCallback(2, this, gifs);
                    recyclerView.setAdapter(adapter);
                    favoriteRecyclerView = recyclerView;
                }
                clearChildViews(iconListPlaceholder);
                iconListPlaceholder.addView(favoriteRecyclerView);
                return;
            }
        }
        hideEmptyState();
        // An out-of-range position, or a tab whose id is null, changes nothing beyond hiding the
        // empty state.
        if (position >= 0 && position < tabs.size()) {
            IconPackItem selectedItem = (IconPackItem) tabs.get(position);
            String packName = selectedItem.id;
            String packFolder = selectedItem.path;
            if (packName != null) {
                androidx.collection.SimpleArrayMap cacheMap = iconCacheMap;
                IconListHolder holder = (IconListHolder) cacheMap.get(packName);
                // First visit to this pack: a four-column grid, an empty icon list and a holder
                // with position -1 are created and cached under the pack id before any load
                // begins, so a reselection finds the same holder.
                if (holder == null) {
                    ArrayList icons = new ArrayList<>();
                    XicScrollbarRecyclerView recyclerView = new XicScrollbarRecyclerView(this, null);
                    recyclerView.scrollbarMode = 1;
                    recyclerView.setOverScrollMode(2);
                    recyclerView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                    recyclerView.setPadding(0, 0, 0, (int) DensityUtils.dpToPx(this, 16.0F));
                    recyclerView.setClipToPadding(false);
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
                    IconListHolder newHolder = new IconListHolder();
                    newHolder.position = -1;
                    newHolder.recyclerView = recyclerView;
                    newHolder.items = icons;
                    holder = newHolder;
                    PackIconAdapter adapter = new PackIconAdapter(this, icons, icons, holder, selectedItem);
                    adapter.eventCallback = new GifLoadTaskHolder(this, selectedItem, icons, holder, adapter);
                    recyclerView.setAdapter(adapter);
                    cacheMap.put(packName, holder);
                }
                clearChildViews(iconListPlaceholder);
                iconListPlaceholder.addView(holder.recyclerView);
                HashSet ownedProducts = PurchaseCatalog.ownedProductIds;
                String itemPackName = selectedItem.id;
                boolean unlocked;
                boolean locked;
                // A built-in pack is locked unless the UserRecord preference
                // builtInIconPackFunction plus its id is true; a third-party pack is locked unless
                // isPurchased says so; any other pack is unlocked. The dialog test below also
                // needs !isThirdParty, so the dialog can only follow from the built-in branch.
                if (selectedItem.isBuiltIn()) {
                    unlocked = getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("builtInIconPackFunction" + itemPackName, false);
                    locked = !unlocked;
                } else if (!selectedItem.isThirdParty()) {
                    locked = false;
                } else {
                    unlocked = IconPackUtils.isPurchased(this, itemPackName);
                    locked = !unlocked;
                }
                if (locked && !selectedItem.isThirdParty() && IconPackUtils.requiresUnlock(this, selectedItem.id)) {
                    // Set before the dialog, so a later PAY_SUCCESS or HAD_PURCHASED in
                    // onResult can run it.
                    pendingPurchaseCallback = new RunnableDispatcher(20, this, selectedItem);
                    IconPackManager.getInstance();
                    // The count in the dialog is the number of asset entries in the pack folder;
                    // if listing throws, it stays 0.
                    int iconCount = 0;
                    try {
                        iconCount = getAssets().list(packFolder).length;
                    } catch (IOException e) {
                    }
                    showUnlockDialog(selectedItem, iconCount);
                }
                // 未加载且不在加载中时才开始加载图标
                if (!holder.loaded && !holder.loading) {
                    // The spinner is turned on only when refreshCount goes to 1, so this load and
                    // the one started by initIconLibrary share a single refresh indicator.
                    if (++refreshCount == 1) {
                        swipeRefreshLayout.setEnabled(true);
                        swipeRefreshLayout.setRefreshing(true);
                        swipeRefreshLayout.setTouchable(false);
                    }
                    // loading is set before the asynchronous load starts, so reselecting the tab
                    // before it finishes does not start a second load.
                    holder.loading = true;
                    // Ids with the own. prefix are read from the pack folder by IconListLoader on
                    // IconPackManager's work executor; any other id goes through IconPackFiles.
                    // Both report to one IconListCallback that is told which kind of pack it
                    // serves.
                    boolean ownPack = packName.startsWith("own.");
                    IconListCallback callback = new IconListCallback(this, holder, ownPack);
                    if (ownPack) {
                        // 内置图标集
                        IconPackManager manager = IconPackManager.getInstance();
                        BackgroundTasks.create(this, new IconListLoader(packFolder, callback)).executeOnExecutor(manager.workExecutor, new Void[0]);
                        return;
                    }
                    IconPackFiles.getInstance().loadIconPack(this, packName, callback);
                }
            }
        }
    }

    /**
     * Loads source as a bitmap through Glide with the memory and disk caches both off and reports
     * through IconBitmapCallback mode 0; once the UI is unavailable it returns early and the
     * listener is never called.
     */
    public final void loadIconImage(Comparable source, ResultListener listener) {
        if (isUiUnavailable()) {
            return;
        }
        // Integer.MIN_VALUE is Glide's original-size value and stays in place for non-Uri sources
        // and for a Uri that cannot be opened.
        int width = Integer.MIN_VALUE;
        int height = Integer.MIN_VALUE;
        if (source instanceof Uri) {
            try {
                InputStream inputStream = getContentResolver().openInputStream((Uri) source);
                int[] size = new int[2];
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(inputStream, null, options);
                size[0] = options.outWidth;
                size[1] = options.outHeight;
                // Only bounds are decoded, then the size is divided by the sample size for a 512
                // by 512 target; if calculateSampleSize returns 8, a 4000 by 3000 image is
                // requested at 500 by 375. A failed bounds decode leaves outWidth and outHeight at
                // -1, which is what gets passed on.
                int sampleSize = AnalyticsTracker.calculateSampleSize(size[0], size[1], 512, 512);
                width = size[0] / sampleSize;
                height = size[1] / sampleSize;
            } catch (FileNotFoundException e) {
            }
        }
        Glide.with(this).asBitmap().load(source).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(width, height)
                .listener((RequestListener) new IconBitmapCallback(this, listener, 0)).submit();
    }

    /**
     * Counterpart of loadIconImage for a bitmap already in memory: no size probe, original size,
     * no memory or disk cache, results through IconBitmapCallback mode 1.
     */
    public final void loadIconBitmap(Bitmap bitmap, ResultListener listener) {
        if (isUiUnavailable()) {
            return;
        }
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().load(bitmap);
        RequestOptions options = new RequestOptions();
        DiskCacheStrategy strategy = DiskCacheStrategy.NONE;
        request.apply(options.diskCacheStrategy(strategy)).skipMemoryCache(true)
                .diskCacheStrategy(strategy).override(Integer.MIN_VALUE, Integer.MIN_VALUE).listener((RequestListener) new IconBitmapCallback(this, listener, 1)).submit();
    }

    // 解锁图标包
    public final void showUnlockDialog(IconPackItem item, int iconCount) {
        // Two routes. A built-in pack listed in purchasedPackIds gets the paid-unlock dialog built
        // here; every other pack goes to the rewarded-ad route further down. iconStyle chooses the
        // artwork: 1 only for own.purchase.1, 2 otherwise.
        boolean builtIn = item.isBuiltIn();
        int iconStyle = 2;
        if (builtIn) {
            String packName = item.id;
            if (PurchaseCatalog.purchasedPackIds.contains(packName)) {
                // The "ICON_PACK_PRODUCT_" prefix is what onResult matches to recognise
                // these products.
                String productId = "ICON_PACK_PRODUCT_" + (String) PurchaseCatalog.packToProduct.get(item.id);
                AppUtils.logAdEvent(AppUtils.getProductId(item) + "_purchase_show");
                if (item.id.equals("own.purchase.1")) {
                    iconStyle = 1;
                }
                // The unlock button and the close button each get a click handler built with the
                // dialog and with PurchaseConfirmListener or PurchaseDialogListener mode 0.
                PurchaseConfirmListener confirmListener = new PurchaseConfirmListener(this, productId, item);
                PurchaseDialogListener closeListener = new PurchaseDialogListener(this, item, 0);
                View view = LayoutInflater.from(this).inflate(R.layout.dialog_shj_unlock, null, false);
                // missingId is updated before each lookup, so the first required view that is
                // absent breaks out of the block, and the exception after it names that view's
                // resource.
                int missingId = R.id.iv_close;
                missing: {
                    View closeButton = (AppCompatImageView) BoundaryProxy.findChildViewById(R.id.iv_close, view);
                    if (closeButton == null) {
                        break missing;
                    }
                    missingId = R.id.iv_icons;
                    AppCompatImageView iconsView = (AppCompatImageView) BoundaryProxy.findChildViewById(R.id.iv_icons, view);
                    if (iconsView == null) {
                        break missing;
                    }
                    missingId = R.id.ll_special_button;
                    View unlockButton = (LinearLayout) BoundaryProxy.findChildViewById(R.id.ll_special_button, view);
                    if (unlockButton == null) {
                        break missing;
                    }
                    missingId = R.id.tv_content;
                    TextView contentView = (AppCompatTextView) BoundaryProxy.findChildViewById(R.id.tv_content, view);
                    if (contentView == null) {
                        break missing;
                    }
                    missingId = R.id.tv_discount;
                    TextView discountView = (AppCompatTextView) BoundaryProxy.findChildViewById(R.id.tv_discount, view);
                    if (discountView == null) {
                        break missing;
                    }
                    missingId = R.id.tv_title;
                    TextView titleView = (TextView) BoundaryProxy.findChildViewById(R.id.tv_title, view);
                    if (titleView == null) {
                        break missing;
                    }
                    CardView card = (CardView) view;
                    Dialog dialog = new Dialog(this, R.style.CustomDialog);
                    unlockButton.setOnClickListener(new com.mbridge.msdk.config.dynamic.baseview.cusview.a_2(9,
                            confirmListener, dialog));
                    closeButton.setOnClickListener(new com.mbridge.msdk.config.dynamic.baseview.cusview.a_2(10,
                            dialog, closeListener));
                    // Paint flag 16 is STRIKE_THRU_TEXT_FLAG, so the discount text is drawn struck
                    // through.
                    discountView.setPaintFlags(16);
                    titleView.setText(R.string.advanced_icon_pack);
                    if (iconStyle == 1) {
                        iconsView.setImageResource(R.drawable.ic_shj1_icons);
                    } else {
                        iconsView.setImageResource(R.drawable.ic_shj2_icons);
                    }
                    String text = getString(R.string.icons_available_after_payment, Integer.valueOf(iconCount));
                    // "@" 之前的部分高亮显示
                    int highlightEnd = text.indexOf(64);
                    SpannableStringBuilder builder = new SpannableStringBuilder(text.replace("@", ""));
                    builder.setSpan(new ForegroundColorSpan(-29688), 0, highlightEnd, 18);
                    builder.setSpan(new RelativeSizeSpan(1.5F), 0, highlightEnd, 18);
                    SpanUtils.setStyleSpan(1, builder, 0, highlightEnd, 18);
                    contentView.setText(builder);
                    dialog.setContentView(card);
                    // Back presses and taps outside do not dismiss it.
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
                // Reached only through a break from the lookup block above.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // Rewarded route: the log event and both RewardedVideoRunnable callbacks are set for every
        // pack, but only pack types 2 and 4 go on to a dialog; any other type returns here with
        // nothing shown.
        AppUtils.logAdEvent(AppUtils.getProductId(item) + "_watchrewarded_show");
        watchAdSuccessCallback = new RewardedVideoRunnable(item, 0);
        watchAdFailureCallback = new RewardedVideoRunnable(item, 1);
        CompletionListener manager = rewardAdManager;
        IconPickCallback callback = new IconPickCallback(this, 10);
        Object host = manager.activity;
        int type = item.type;
        if (type != 2 && type != 4) {
            return;
        }
        // The reward manager keeps IconPickCallback mode 10 and the pack, and becomes
        // BillingDialogManager's listener before the dialog tagged UNLOCK_BUILT_IN_ICON_PACK is
        // shown on the manager's activity.
        manager.secondary = callback;
        manager.iconPack = item;
        BillingDialogManager dialogManager = BillingDialogManager.getInstance();
        dialogManager.listener = manager;
        dialogManager.showDialog((XicBaseActivity) manager.activity, R.string.advanced_icon_pack,
                R.drawable.ic_vip_video_ad, R.string.watch_ad_to_use_icon_pack, false, R.string.watch,
                "UNLOCK_BUILT_IN_ICON_PACK");
    }

    /**
     * Hides only views that are currently visible and removes the bottom container's background;
     * showEmptyState reverses all three.
     */
    public final void hideEmptyState() {
        if (hintEmptyView.getVisibility() == View.VISIBLE) {
            hintEmptyView.setVisibility(View.GONE);
        }
        if (emptyMarkView.getVisibility() == View.VISIBLE) {
            emptyMarkView.setVisibility(View.GONE);
        }
        bottomContainer.setBackground(null);
    }

    /**
     * The shield is hidden even when no sheet exists. When a sheet exists, it is hidden and its
     * image requests, and those of its child fragments, are paused until showCytaNix resumes
     * them.
     */
    public final void hideCytaNix() {
        binding.vTouchShield.setVisibility(View.GONE);
        if (this.gifSheetFragment == null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(this.gifSheetFragment);
        transaction.commit();
        Fragment fragment = this.gifSheetFragment;
        // 暂停该 fragment 及其子 fragment 的图片请求
        Glide.with(fragment).pauseRequestsRecursive();
    }

    /**
     * True once the destroyed flag is set, the activity is finishing or destroyed, or the
     * lifecycle is below CREATED; the gallery picker and both Glide loaders check it first.
     */
    public final boolean isUiUnavailable() {
        return destroyed || isFinishing() || isDestroyed() || !getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED);
    }

    /**
     * Handles a tap on an icon in a pack grid. It enables OK, clears shouldSaveIcon so
     * saveIconBitmap skips pack icons, loads the icon off the main thread and moves the selection
     * mark. With holder.position at 2, a tap on 5 refreshes items 2 and 5; a first tap (-1)
     * refreshes only 5; tapping the selected icon again refreshes nothing but still reloads it.
     */
    public final void onPackIconClicked(IconPackItem item, ArrayList icons, IconListHolder holder, PackIconAdapter adapter, int position) {
        String packFolder = item.path;
        IconItem icon = (IconItem) icons.get(position);
        boolean ownPack = holder.ownPack;
        enableActionButton();
        shouldSaveIcon = false;
        String iconPath = icon.path;
        BackgroundTasks.create(this, new PackIconLoadTask(this, ownPack, iconPath, packFolder)).executeOnExecutor(iconLoadExecutor, new Void[0]);
        int previous = holder.position;
        if (previous != position) {
            if (previous != -1) {
                adapter.notifyItemChanged(previous);
            }
            holder.position = position;
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Keeps runnable for an onActivityResult with request code 4, asks the search sheet, if there
     * is one, to hide its keyboard, then shows the preview popup 500 ms later.
     */
    public final void previewGif(GifBean bean, Runnable runnable) {
        pendingActivityResult = runnable;
        GifSearchFragment fragment = this.gifSheetFragment;
        if (fragment != null) {
            fragment.hideKeyboard();
        }
        runDelayed(new ShowPopupRunnable(this, bean, 0), 500L);
    }

    /**
     * Turns the pending icon into a launcher shortcut. It returns at once when there is no app.
     * When opened from a widget it skips pinning and opens the result screen. In both of those
     * other cases saveIconBitmap runs last.
     */
    public final void createShortcut(XicBaseActivity host, PendingIcon icon) {
        AppItem info = icon.appItem;
        if (info == null) {
            return;
        }
        ShortcutHelper.activityName = info.activityName;
        if (fromWidget) {
            showResult(icon, false);
        } else {
            String label = info.label;
            Bitmap bitmap = icon.getBitmap();
            String packageName = info.packageName;
            String appLabel = info.label;
            GifBean gif = icon.gif;
            String shortLabel = ShortcutHelper.getLabel(appLabel);
            int sdkInt = Build.VERSION.SDK_INT;
            Intent intent = new Intent();
            String event;
            // Apps for which isDirectLaunch holds are started directly through their launch
            // activity. Others go through XicNavigationActivity with pkg and activity_name extras,
            // plus gif, gifW and gifH when a GIF is attached, and only that GIF case logs the
            // withGIF event.
            if (ShortcutHelper.isDirectLaunch(packageName, label)) {
                intent.setAction("android.intent.action.MAIN")
                        .setComponent(new ComponentName(packageName, ShortcutHelper.getLaunchActivity(host, packageName)));
                event = "IconChangedResult_withoutGIF_succeed";
            } else {
                intent.setAction("android.intent.action.MAIN").putExtra("pkg", packageName)
                        .putExtra("activity_name", ShortcutHelper.activityName)
                        .setComponent(new ComponentName(host.getPackageName(), XicNavigationActivity.class.getName()));
                if (gif != null) {
                    intent.putExtra("gif", gif.url).putExtra("gifW", gif.dims[0]).putExtra("gifH", gif.dims[1]);
                    event = "IconChangedResult_withGIF_succeed";
                } else {
                    event = "IconChangedResult_withoutGIF_succeed";
                }
            }
            AppUtils.logAdEvent(event);
            // 201326592 is FLAG_UPDATE_CURRENT combined with FLAG_IMMUTABLE; the x.icon.shortcut
            // broadcast is the callback handed to both pin requests.
            PendingIntent resultCallback = PendingIntent.getBroadcast(host, 0, new Intent("x.icon.shortcut"), 201326592);
            long currentTimeMillis = System.currentTimeMillis();
            // The id is built from the current time and "XIC", and the same time is the record's
            // first field, which ties the stored record to the pinned shortcut.
            String shortcutId = StringConcat.join(currentTimeMillis, "XIC");
            int launcherLargeIconSize = ((ActivityManager) host.getSystemService("activity")).getLauncherLargeIconSize();
            // Scaling to the launcher's large icon size applies only to the stored bytes, while
            // both pin requests use the unscaled bitmap; the second toByteArray argument is true
            // only when scaling returned a different bitmap.
            Bitmap scaledBitmap = AnalyticsTracker.scaleBitmap(bitmap, launcherLargeIconSize, launcherLargeIconSize);
            byte[] iconBytes = AnalyticsTracker.toByteArray(scaledBitmap, scaledBitmap != bitmap);
            boolean initialized = DeviceInfo.initialized;
            ComponentName launcherActivity;
            // A target activity is set only when Build.MANUFACTURER and Build.MODEL pass both
            // string checks and either blocksShortcutActivity is false or the API level is below
            // 29; otherwise it stays null and is left out of the record and the pin request.
            if (!Build.MANUFACTURER.equalsIgnoreCase("Google") && !Build.MODEL.contains("Nokia")
                    && (!DeviceInfo.blocksShortcutActivity || sdkInt < 29)) {
                launcherActivity = new ComponentName(host, XicNavigationActivity.class);
            } else {
                launcherActivity = null;
            }
            ShortcutRepository repository = ShortcutRepository.instance;
            Bundle extras = intent.getExtras();
            String launcherPackage = ShortcutHelper.getLauncherPackage(host);
            ShortcutRecord record = new ShortcutRecord(currentTimeMillis, shortcutId, iconBytes, shortLabel, intent.toUri(1),
                    com.facebook.applinks.b_2.A(true, extras).toString(), false,
                    launcherActivity == null ? null : launcherActivity.flattenToString(), 0, 1, 0, launcherPackage);
            z30 executor = repository.executor;
            InsertShortcutTask insertTask = new InsertShortcutTask(record);
            // The record is queued for insertion only while executor.a is false and its pool is
            // not shut down; otherwise pinning still goes ahead with no record stored.
            if (!executor.a && !((ThreadPoolExecutor) executor.c).isShutdown()) {
                ((ThreadPoolExecutor) executor.c).submit(new com.smaato.sdk.ng.network.ActionRunnable(15, executor, insertTask));
            }
            boolean pinned;
            pin: {
                // On API 26 and up the platform ShortcutManager is tried first. A null manager
                // counts as not pinned and skips the compat route, while an exception falls
                // through to it; below 26 only the compat route runs.
                if (sdkInt >= 26) {
                    ShortcutManager shortcutManager = (ShortcutManager) host.getSystemService("shortcut");
                    if (shortcutManager == null) {
                        pinned = false;
                        break pin;
                    }
                    try {
                        ShortcutCompat.ensureApi();
                        ShortcutInfo.Builder builder = ShortcutCompat.newBuilder(host, shortcutId).setIcon(Icon.createWithBitmap(bitmap))
                                .setIntent(intent).setShortLabel(shortLabel);
                        if (launcherActivity != null) {
                            ShortcutCompat.setActivity(builder, launcherActivity);
                        }
                        pinned = shortcutManager.requestPinShortcut(builder.build(), resultCallback.getIntentSender());
                        break pin;
                    } catch (Exception e) {
                    }
                }
                // 回退到兼容方式创建快捷方式
                try {
                    Intent[] intents = new Intent[]{intent};
                    // An empty label makes the compat route count as not pinned, as does any other
                    // exception.
                    if (TextUtils.isEmpty(shortLabel)) {
                        throw new IllegalArgumentException("Shortcut must have a non-empty label");
                    }
                    if (intents == null || intents.length == 0) {
                        throw new IllegalArgumentException("Shortcut must have an intent");
                    }
                    ShortcutInfoCompat shortcutInfo = new ShortcutInfoCompat.Builder(host, shortcutId)
                            .setIcon(IconCompat.createWithBitmap(bitmap)).setIntents(intents).setShortLabel(shortLabel).build();
                    pinned = ShortcutManagerCompat.requestPinShortcut(host, shortcutInfo, resultCallback.getIntentSender());
                } catch (Exception e) {
                    pinned = false;
                }
            }
            String.valueOf(pinned);
            // When the COMMON preference UNABLE_TO_QUERY_PERMISSIONS is set, IconPickRunnable2
            // mode 3 runs one second later.
            if (getApplicationContext().getSharedPreferences("COMMON", Context.MODE_PRIVATE)
                    .getBoolean("UNABLE_TO_QUERY_PERMISSIONS", false)) {
                runDelayed(new IconPickRunnable2(this, 3), 1000L);
            }
        }
        saveIconBitmap(icon);
    }

    /**
     * Publishes icon as the service's selection. With finish true it closes any ad activity held
     * by AdActivityTracker and asks the service to create the shortcuts. Otherwise it caches the
     * pendingIcon field, not the argument, under ResultActivity.REQUEST_CODE and starts
     * ResultActivity with the fromWidget flag.
     */
    public final void showResult(PendingIcon icon, boolean finish) {
        ResService service = this.resService;
        service.selection = icon;
        if (finish) {
            AdActivityTracker tracker = AdActivityTracker.INSTANCE;
            Activity adActivity = tracker.adActivity;
            if (adActivity != null) {
                adActivity.finish();
                tracker.adActivity = null;
            }
            this.resService.createShortcuts();
            return;
        }
        service.cacheObject(ResultActivity.REQUEST_CODE, pendingIcon);
        boolean fromWidget = this.fromWidget;
        Context context;
        Intent intent = new Intent(context = self, ResultActivity.class);
        if (!ContextUtils.isActivityContext(context)) {
            // A new task is needed when startActivity is called from a context that is not an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("fromWidget", fromWidget);
        context.startActivity(intent);
    }

    /**
     * With no GIF attached, runnable runs at once. Otherwise the file at the GIF's url path is
     * copied on IconPackManager's shared executor into myPickGifDir inside the private gif
     * directory, under a name hashed from that path, and runnable is passed to the
     * MultiTypeCallback mode 0 given to the copy task.
     */
    public final void saveGifThen(Runnable runnable) {
        PendingIcon icon = pendingIcon;
        if (icon.gif == null) {
            runnable.run();
            return;
        }
        Context application = getApplication();
        File file = new File(icon.gif.url);
        String fileName = AnalyticsTracker.hash(icon.gif.url);
        MultiTypeCallback callback = new MultiTypeCallback(0, this, runnable);
        ThreadPoolExecutor executor = IconPackManager.sharedExecutor;
        File gifDir = new File(application.getDir("gif", Context.MODE_PRIVATE), "myPickGifDir");
        CopyGifTask copyTask = new CopyGifTask(gifDir, fileName, file, callback);
        new AsyncTaskAdapter(2, copyTask).executeOnExecutor(IconPackManager.sharedExecutor, new Void[0]);
    }

    /**
     * Acts only when shouldSaveIcon is set; the icon's bitmap then goes to an IconTask run through
     * BackgroundTasks, which reports to IconPickCallback mode 3.
     */
    public final void saveIconBitmap(PendingIcon icon) {
        if (shouldSaveIcon) {
            Bitmap bitmap = icon.getBitmap();
            IconPickCallback callback = new IconPickCallback(this, 3);
            XicBaseActivity host = self;
            BackgroundTasks.create(host, new IconTask(host, bitmap, callback)).execute(new Void[0]);
        }
    }

    /**
     * Null detaches the GIF: both marks and the remove button are hidden, and the promo mark
     * returns only if onCreate showed it. A GIF shows its still image in ivGifMark, shows the
     * marks, hides the promo and enables OK. Clearing does not disable OK.
     */
    public final void setSelectedGif(GifBean gif) {
        PendingIcon icon = pendingIcon;
        if (gif == null) {
            binding.flRemoveGif.setVisibility(View.GONE);
            binding.vGifMark0.setVisibility(View.GONE);
            binding.vGifMark1.setVisibility(View.GONE);
            icon.gif = null;
            if (shownPromo) {
                binding.llRemoveMark.setVisibility(View.VISIBLE);
            }
            return;
        }
        Glide.with(getApplicationContext()).asBitmap().load(gif.url).into(binding.ivGifMark);
        binding.flRemoveGif.setVisibility(View.VISIBLE);
        binding.vGifMark1.setVisibility(View.VISIBLE);
        binding.vGifMark0.setVisibility(View.VISIBLE);
        icon.gif = gif;
        binding.llRemoveMark.setVisibility(View.GONE);
        enableActionButton();
    }

    @Override
    public final void onResult(String event, boolean success) {
        if (event.startsWith("ICON_PACK_PRODUCT_")) {
            if (!success) {
                PurchaseDialogManager.getInstance().showWaitDialog(this, R.string.connecting_google_play);
                PurchaseDialogManager.getInstance().listener = this;
                runDelayed(new RunnableDispatcher(17, this, event), timeoutMillis);
                return;
            }
        } else {
            switch (event) {
                case "PURCHASE_FAILED":
                    AppUtils.logAdEvent("_IconPack_IconPack_Purchase_Failed");
                    return;
                case "NOT_PURCHASED":
                    AppUtils.logAdEvent("_IconPack_IconPack_Not_Purchased");
                    return;
                case "PAY_SUCCESS": {
                    Runnable runnable = pendingPurchaseCallback;
                    if (runnable != null) {
                        runnable.run();
                    }
                    AppUtils.logAdEvent("_IconPack_IconPack_Pay_Success");
                    return;
                }
                case "HAD_PURCHASED": {
                    Runnable runnable = pendingPurchaseCallback;
                    if (runnable != null) {
                        runnable.run();
                    }
                    AppUtils.logAdEvent("_IconPack_IconPack_Had_Purchased");
                    return;
                }
                default:
                    break;
            }
        }
    }

    public final void showEmptyState() {
        if (iconListPlaceholder.getChildCount() != 0) {
            clearChildViews(iconListPlaceholder);
        }
        if (hintEmptyView.getVisibility() != View.VISIBLE) {
            hintEmptyView.setVisibility(View.VISIBLE);
        }
        if (emptyMarkView.getVisibility() != View.VISIBLE) {
            emptyMarkView.setVisibility(View.VISIBLE);
        }
        bottomContainer.setBackgroundColor(-1);
    }

    // Connects billing for the product, given with its "ICON_PACK_PRODUCT_" tag; the purchase flow and its result come through the billing callbacks.
    public final void startPurchase(String productId, boolean acknowledge) {
        java.lang.ref.SoftReference ref = new java.lang.ref.SoftReference(this);
        // The tag is stripped to give the single product id: ICON_PACK_PRODUCT_abc becomes abc.
        List ids = java.util.Collections.singletonList(productId.substring("ICON_PACK_PRODUCT_".length()));
        BillingManager billingManager = new BillingManager(getApplicationContext(), ids, ref);
        // Raised before billing UI takes over, as pickImageFromGallery does before the picker.
        ActivityTracker.instance.skipNextCheck = true;
        billingManager.connect(this, ids, ref, acknowledge);
    }

    @Override
    public final void onAcknowledgedPurchases(List list) {
        Handler handler = BillingManager.mainHandler;
        if (!list.contains("xic.android.icon.pack.mountains.seas")
                && !list.contains("xic.android.icon.pack.mountains.seas.2")) {
            return;
        }
        PurchaseDialogManager.getInstance().showPurchaseSuccess(this, PurchaseCatalog.getPackForProduct((String) list.get(0)));
    }

    /**
     * Builds the icon-pack page once and on every call swaps it into flPackPlaceholder. The first
     * build wires the bottom tab bar to iconTypeTabs, turns the refresh indicator on, asks the
     * service for tab data and registers the scroll listener.
     */
    public final void initIconLibrary() {
        // 懒加载机制
        if (iconListRoot == null) {
            View root = LayoutInflater.from(this)
                    .inflate(R.layout.layout_icon_pick_type_lib, new FrameLayout(this), false);
            iconListRoot = root;
            swipeRefreshLayout = (XicSwipeRefreshLayout) findCachedChildView(R.id.srl_icon_list, iconListRoot);
            iconListPlaceholder = (FrameLayout) findCachedChildView(R.id.fl_icon_list_placeholder, iconListRoot);
            hintEmptyView = (TextView) findCachedChildView(R.id.tv_hint_empty, iconListRoot);
            bottomContainer = (ViewGroup) findCachedChildView(R.id.fl_bottom, iconListRoot);
            emptyMarkView = (ImageView) findCachedChildView(R.id.iv_empty_mark, iconListRoot);
            endDivider = findCachedChildView(R.id.v_end, iconListRoot);
            RecyclerView bottomBarList = (RecyclerView) findCachedChildView(R.id.rv_icon_lib_bom_bar, iconListRoot);
            // Orientation 0 is HORIZONTAL, so the pack tabs sit in a single scrolling row.
            bottomBarList.setLayoutManager(new LinearLayoutManager(this, 0, false));
            // 干掉 change animation
            androidx.recyclerview.widget.SimpleItemAnimator itemAnimator = (androidx.recyclerview.widget.SimpleItemAnimator) bottomBarList.getItemAnimator();
            if (itemAnimator != null) {
                itemAnimator.setSupportsChangeAnimations(false);
            }
            int backgroundColor = ThemeManager.instance.getColor(R.attr.themeDrawableIconPickLibBottomBackground);
            this.iconTypeAdapter = new IconPickBottomAdapter(this, iconTypeTabs, backgroundColor);
            // 添加图标包事件
            (bottomBar = findCachedChildView(R.id.iv_add_icon_pack, iconListRoot)).setOnClickListener(new IconPickClickListener(this, 1));
            BaseListAdapter adapter = this.iconTypeAdapter;
            adapter.eventCallback = new IconPickCallback(this, 1);
            bottomBarList.setAdapter(adapter);
            ResService service = this.resService;
            // Shares refreshCount with the pack loads in selectTab, so only whichever comes first
            // turns the spinner on.
            if (++refreshCount == 1) {
                swipeRefreshLayout.setEnabled(true);
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.setTouchable(false);
            }
            ClientInfoSource handler = new ClientInfoSource(this, service);
            List data = service.gifList;
            if (data == null) {
                // 数据还在加载中，等服务加载完成后回调
                service.pendingTasks.add(handler);
            } else {
                // With gifList already loaded, the handler is called right here, inside this
                // method.
                handler.onListUpdated(data);
            }
            IconPickScrollListener listener = scrollListener = new IconPickScrollListener(this, bottomBarList);
            ResService currentService = this.resService;
            // The scroll listener goes on pendingJobs and is paired with ListenerRemover mode 2,
            // like the listeners added in showMyFavorites.
            currentService.pendingJobs.add(listener);
            addLifecycleCallback(new ListenerRemover(this, currentService, 2));
        }
        ViewGroup container = binding.flPackPlaceholder;
        clearChildViews(container);
        container.addView(iconListRoot);
    }

    @Override
    public final void onBillingReady() {
        // Shows the payment_cancelled toast and logs the cancel event.
        showToast(R.string.payment_cancelled);
        AppUtils.logAdEvent("IconPick_IconPack_Cancel_Payment");
    }

    @Override
    public final void onProductsLoaded() {
        AppUtils.logAdEvent("IconPick_IconPack_Connect_Success");
    }

    @Override
    public final void onDisconnected() {}

    @Override
    public final void onClosed() {
        // Shows the purchase-failed dialog and logs the connect-failed event.
        PurchaseDialogManager.getInstance().showPurchaseFailed(this);
        AppUtils.logAdEvent("IconPick_IconPack_Connect_Failed");
    }

    @Override
    public final void onOwnedPurchases(List list) {
        Handler handler = BillingManager.mainHandler;
        // Same rule as onAcknowledgedPurchases: the pack comes from the first list entry.
        if (!list.contains("xic.android.icon.pack.mountains.seas")
                && !list.contains("xic.android.icon.pack.mountains.seas.2")) {
            return;
        }
        PurchaseDialogManager.getInstance().showPurchaseSuccess(this, PurchaseCatalog.getPackForProduct((String) list.get(0)));
    }

    @Override
    public final void onBillingUnavailable() {
        // Billing is reported as unsupported with a toast and a log event.
        showToast(R.string.not_support_sale);
        AppUtils.logAdEvent("IconPick_IconPack_Not_Support_Sales");
    }

    @Override
    public final void onPurchaseUnknown() {
        PurchaseDialogManager.getInstance().showTransactionFailed(this);
        AppUtils.logAdEvent("IconPick_IconPack_Transaction_Failed");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 4 runs the runnable stored by previewGif, if any; it is not cleared, so each
        // later code-4 result runs it again. Request 3 copies the picked content into cacheDir as
        // tmpGif followed by the current millis, then decodes that file as a GIF through Glide
        // with GifLoadListener; an IOException while opening or copying drops the result without
        // notice.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4) {
            Runnable pending = this.pendingActivityResult;
            if (pending != null) {
                pending.run();
                return;
            }
        } else if (requestCode == 3) {
            Uri selectedUri;
            if (data != null) {
                selectedUri = data.getData();
            } else {
                selectedUri = null;
            }
            if (selectedUri != null) {
                try {
                    InputStream input = getContentResolver().openInputStream(selectedUri);
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    File parentDir = getCacheDir();
                    File imageFile = new File(parentDir, "tmpGif" + timestamp);
                    StreamUtils.copy(input, new FileOutputStream(imageFile));
                    Glide.with(this).asGif()
                            .load(imageFile).listener(new GifLoadListener(this, imageFile)).submit();
                } catch (IOException error) {
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // When shouldHandleBack is set and the sheet's bottomSheetBehavior reports state 3, back
        // only hides the keyboard and is consumed; in every other case default back handling runs.
        if (shouldHandleBack) {
            GifSearchFragment sheetFragment = this.gifSheetFragment;
            if (sheetFragment != null && sheetFragment.bottomSheetBehavior.getState() == 3) {
                sheetFragment.hideKeyboard();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Window features must be requested before any content is set, so this stays ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(savedInstanceState);
        // Each required view is looked up in turn; for the first one absent, the block is left
        // with missingId naming it, and the NullPointerException after it reports that resource
        // name. et_app_name, iv_icon, ll_icon_layout and tv_import_gif_can are only checked for
        // presence and are not passed to the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_icon_pick, null, false);
        int missingId = R.id.et_app_name;
        missing: {
            if ((AppCompatEditText) BoundaryProxy.findChildViewById(R.id.et_app_name, view) == null) {
                break missing;
            }
            missingId = R.id.fl_ad;
            FrameLayout flAd = (FrameLayout) BoundaryProxy.findChildViewById(R.id.fl_ad, view);
            if (flAd == null) {
                break missing;
            }
            missingId = R.id.fl_bottom;
            FrameLayout flBottom = (FrameLayout) BoundaryProxy.findChildViewById(R.id.fl_bottom, view);
            if (flBottom == null) {
                break missing;
            }
            missingId = R.id.fl_center;
            FrameLayout flCenter = (FrameLayout) BoundaryProxy.findChildViewById(R.id.fl_center, view);
            if (flCenter == null) {
                break missing;
            }
            missingId = R.id.fl_container;
            FrameLayout flContainer = (FrameLayout) BoundaryProxy.findChildViewById(R.id.fl_container, view);
            if (flContainer == null) {
                break missing;
            }
            missingId = R.id.fl_gif_empty;
            RelativeLayout flGifEmpty = (RelativeLayout) BoundaryProxy.findChildViewById(R.id.fl_gif_empty, view);
            if (flGifEmpty == null) {
                break missing;
            }
            missingId = R.id.fl_icon_gif;
            FrameLayout flIconGif = (FrameLayout) BoundaryProxy.findChildViewById(R.id.fl_icon_gif, view);
            if (flIconGif == null) {
                break missing;
            }
            missingId = R.id.fl_icon_pack;
            FrameLayout flIconPack = (FrameLayout) BoundaryProxy.findChildViewById(R.id.fl_icon_pack, view);
            if (flIconPack == null) {
                break missing;
            }
            missingId = R.id.fl_pack_placeholder;
            FrameLayout flPackPlaceholder = (FrameLayout) BoundaryProxy.findChildViewById(R.id.fl_pack_placeholder, view);
            if (flPackPlaceholder == null) {
                break missing;
            }
            missingId = R.id.fl_remove_gif;
            FrameLayout flRemoveGif = (FrameLayout) BoundaryProxy.findChildViewById(R.id.fl_remove_gif, view);
            if (flRemoveGif == null) {
                break missing;
            }
            missingId = R.id.iv_gif_mark;
            AppCompatImageView ivGifMark = (AppCompatImageView) BoundaryProxy.findChildViewById(R.id.iv_gif_mark, view);
            if (ivGifMark == null) {
                break missing;
            }
            missingId = R.id.iv_gif_remove;
            AppCompatImageView ivGifRemove = (AppCompatImageView) BoundaryProxy.findChildViewById(R.id.iv_gif_remove, view);
            if (ivGifRemove == null) {
                break missing;
            }
            missingId = R.id.iv_icon;
            if ((AppCompatImageView) BoundaryProxy.findChildViewById(R.id.iv_icon, view) == null) {
                break missing;
            }
            missingId = R.id.iv_icon_badge;
            AppCompatImageView ivIconBadge = (AppCompatImageView) BoundaryProxy.findChildViewById(R.id.iv_icon_badge, view);
            if (ivIconBadge == null) {
                break missing;
            }
            missingId = R.id.ll_icon_layout;
            if ((LinearLayout) BoundaryProxy.findChildViewById(R.id.ll_icon_layout, view) == null) {
                break missing;
            }
            missingId = R.id.ll_remove_mark;
            LinearLayout llRemoveMark = (LinearLayout) BoundaryProxy.findChildViewById(R.id.ll_remove_mark, view);
            if (llRemoveMark == null) {
                break missing;
            }
            missingId = R.id.rv_my_favorite_gif;
            RecyclerView rvMyFavoriteGif = (RecyclerView) BoundaryProxy.findChildViewById(R.id.rv_my_favorite_gif, view);
            if (rvMyFavoriteGif == null) {
                break missing;
            }
            missingId = R.id.tl_gif_title;
            TabLayout tlGifTitle = (TabLayout) BoundaryProxy.findChildViewById(R.id.tl_gif_title, view);
            if (tlGifTitle == null) {
                break missing;
            }
            missingId = R.id.tl_icon_type;
            TabLayout tlIconType = (TabLayout) BoundaryProxy.findChildViewById(R.id.tl_icon_type, view);
            if (tlIconType == null) {
                break missing;
            }
            missingId = R.id.tl_pack_title;
            TabLayout tlPackTitle = (TabLayout) BoundaryProxy.findChildViewById(R.id.tl_pack_title, view);
            if (tlPackTitle == null) {
                break missing;
            }
            missingId = R.id.tv_import_gif_can;
            if ((AppCompatTextView) BoundaryProxy.findChildViewById(R.id.tv_import_gif_can, view) == null) {
                break missing;
            }
            missingId = R.id.v_fix_corner;
            View vFixCorner = BoundaryProxy.findChildViewById(R.id.v_fix_corner, view);
            if (vFixCorner == null) {
                break missing;
            }
            missingId = R.id.v_gif_mark0;
            View vGifMark0 = BoundaryProxy.findChildViewById(R.id.v_gif_mark0, view);
            if (vGifMark0 == null) {
                break missing;
            }
            missingId = R.id.v_gif_mark1;
            View vGifMark1 = BoundaryProxy.findChildViewById(R.id.v_gif_mark1, view);
            if (vGifMark1 == null) {
                break missing;
            }
            missingId = R.id.v_touch_shield;
            View vTouchShield = BoundaryProxy.findChildViewById(R.id.v_touch_shield, view);
            if (vTouchShield == null) {
                break missing;
            }
            LinearLayout root;
            binding = new ActivityIconPickBinding(root = (LinearLayout) view,
                    flAd, flBottom, flCenter, flContainer,
                    flGifEmpty, flIconGif, flIconPack, flPackPlaceholder,
                    flRemoveGif, ivGifMark, ivGifRemove, ivIconBadge, llRemoveMark,
                    rvMyFavoriteGif, tlGifTitle, tlIconType, tlPackTitle,
                    vFixCorner, vGifMark0, vGifMark1, vTouchShield);
            setContentView(root);
            applyEdgeToEdge(binding.root);
            permissionHelper = new TaggedHolder(this);
            rewardAdManager = new CompletionListener(this, this);
            // 判断当前的 activity 是否来自于 widget，初始化 toolbar
            fromWidget = getIntent().getBooleanExtra("fromWidget", fromWidget);
            boolean showPromo = true;
            setupToolbar(R.string.app_name, true);
            // A z30 tagged ipa is attached to this lifecycle through TrackerObserver and kept as
            // analyticsTracker.
            z30 tracker = new z30("ipa");
            TrackerObserver observer = new TrackerObserver(tracker);
            getLifecycle().addObserver(observer);
            analyticsTracker = tracker;
            FrameLayout adContainer = binding.flAd;
            // 如果已经购买，过滤所有的广告
            if (IconPackUtils.isAdFree(getApplicationContext())) {
                adContainer.setVisibility(View.GONE);
            } else {
                // 横幅广告
                AppUtils.showMaxBanner("IconPick", "IconPick", "<ICON_PICK_BANNER_AD_UNIT_ID>", adContainer, null);
                // Two interstitials are built: one for gallery icons with LoadTiming and a show
                // policy whose b is false, and one for icon changes with ActivityStateHandler mode
                // 0. Both start loading right away.
                InterstitialAdManager fromGallery = new InterstitialAdManager("IconFromGallery",
                        "<ICON_FROM_GALLERY_AD_UNIT_ID>", this, null);
                fromGallery.loadTiming = new LoadTiming();
                dc_2 policy = new dc_2();
                policy.b = false;
                fromGallery.showPolicy = policy;
                iconFromGalleryAd = fromGallery;
                InterstitialAdManager changing = new InterstitialAdManager("ChangingIcon",
                        "<CHANGING_ICON_AD_UNIT_ID>", this,
                        new ActivityStateHandler(this, 0));
                changingIconAd = changing;
                // 重置广告限制次数
                changing.backoff.retryCount = 0;
                changing.loadInterstitial();
                InterstitialAdManager galleryAd = iconFromGalleryAd;
                galleryAd.backoff.retryCount = 0;
                galleryAd.loadInterstitial();
            }
            // OK starts disabled; tapping a pack icon or attaching a GIF enables it.
            showActionButton(R.string.common_menu_ok, new IconPickClickListener(this, 9));
            disableActionButton();
            // The badge and remove-mark link appear only when the launcher is not restricted, the
            // screen was not opened from a widget, and the API level is 26 to 33; API 34, for
            // example, shows neither. Under a restricted launcher shownPromo stays false.
            if (!ShortcutHelper.isLauncherRestricted()) {
                if (fromWidget || sdkInt < 26 || sdkInt > 33) {
                    showPromo = false;
                }
                shownPromo = showPromo;
                if (showPromo) {
                    binding.ivIconBadge.setVisibility(View.VISIBLE);
                    binding.llRemoveMark.setVisibility(View.VISIBLE);
                    IconPickClickListener clickListener = new IconPickClickListener(this, 8);
                    binding.llRemoveMark.setOnClickListener(clickListener);
                    binding.ivIconBadge.setOnClickListener(clickListener);
                }
            }
            // 绑定资源服务
            bindResService(new IconPickCallback(this, 2));
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // destroyed is raised before super.onDestroy, so isUiUnavailable already returns true
        // while teardown runs; the billing dialog is dismissed afterwards.
        destroyed = true;
        super.onDestroy();
        BillingDialogManager.getInstance().dismissDialog();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed, so it follows the sheet handling
        // there, and the item is still passed to super.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result goes to both delegates, B before A.
        permissionDelegateB.onRequestPermissionResult(requestCode, permissions, grantResults);
        permissionDelegateA.onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // pendingTabState chooses which page is visible on each resume until it is changed; the
        // other page is made INVISIBLE, not GONE, so it keeps its layout.
        int pendingState = pendingTabState;
        if (pendingState != -1) {
            if (pendingState == 0) {
                binding.flIconPack.setVisibility(View.VISIBLE);
                binding.flIconGif.setVisibility(View.INVISIBLE);
            } else {
                binding.flIconPack.setVisibility(View.INVISIBLE);
                binding.flIconGif.setVisibility(View.VISIBLE);
            }
        }
        // pendingResumeAction runs at most once, because it is cleared right after running.
        IconPickRunnable2 pending = this.pendingResumeAction;
        if (pending != null) {
            pending.run();
            this.pendingResumeAction = null;
        }
    }
}
