/*
 * Runs the main screen. onCreate looks up nine required views from the inflated layout into a
 * binding, starts icon loading on a background executor, builds a four-span grid list over a
 * single-item adapter, binds the resource service and decides on the rate and promotion prompts
 * from launch counters kept in the "UserRecord" preferences. Billing callbacks either hide the
 * remove-ads banner or apply a purchased icon pack and ask ResService to load it. The activity
 * registers itself with ThemeManager in onResume and unregisters in onPause, while onThemeChanged
 * recolours the bound views. onDestroy detaches serviceListener from ResService.
 */
package io.beldato.xiconchanger.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.v_2;

import com.google.android.gms.internal.consent_sdk.d_2;

import app.billing3.BillingCallbacks;

import callback.ItemCallback;

import app.util2.AppUtils;

import androidx.appcompat.app.AlertDialog;

import app.tasks.ExecutorBuilder;
import app.tasks.ExecutorFactory;

import app.ui2.MainDelayedTask;
import app.ui2.MainMenuClickListener;
import app.ui2.MultiTypeAdapter;
import app.ui2.MultiTypeCallback;
import app.ui2.MainActivityHolder;

import app.iconpack2.IconPackFiles;

import app.iconpack.LoadIconsTask;
import app.iconpack.PurchaseCatalog;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicBaseActivity;
import io.beldato.xiconchanger.service.ProtectedService;
import io.beldato.xiconchanger.service.ResService;
import io.beldato.xiconchanger.widget.XicScrollbarRecyclerView;
import io.beldato.xiconchanger.widget.XicSwipeRefreshLayout;

import items.ItemFactory;

import app.model.AppItem;

import app.purchase.PurchaseDialogManager;
import app.purchase.PurchaseResultListener;

import ads.offline.EntryCodec;

import app.util.IconPackUtils;

import app.async.AsyncTaskAdapter;

import theme.DialogShowListener;
import listeners.DialogDismissListener;
import app.theme.ThemeAware;
import io.beldato.xiconchanger.theme.ThemeManager;

import app.util.AnalyticsTracker;

import app.ui.ViewActionRunnable;

import app.util.BoundaryProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Receives billing events through BillingCallbacks, dialog outcomes through PurchaseResultListener
 * (onResult) and theme changes through ThemeAware.
 */
public class MainActivity extends XicBaseActivity implements BillingCallbacks, PurchaseResultListener, ThemeAware {

    public static final int INITIAL_VALUE = 0;
    public boolean pendingFlag;
    /**
     * Assigned once in onCreate, and only after every required view was found, so later code can
     * read its views without null checks.
     */
    public d_2 binding;
    /**
     * Read only in onDestroy, where it is removed from ResService's result requests.
     */
    public MainActivityHolder serviceListener;

    public final ArrayList extraItems = new ArrayList();

    /**
     * Shared with the adapter built in onCreate, which seeds it with a single AppItem. Any change
     * to this list needs an adapter notification to show on screen.
     */
    public final ArrayList items = new ArrayList();
    public MultiTypeAdapter adapter;
    public boolean isShortcutLaunch;

    /**
     * Shows the rate prompt from onCreate when the launch-count rule holds.
     */
    public final EntryCodec rateDialog = new EntryCodec(8);

    /**
     * Gates onPurchaseUnknown, so the transaction-failed dialog only appears once this is true.
     */
    public boolean isPurchaseStarted = false;
    /**
     * Set when the rate prompt was shown in this onCreate. The promotion dialog then stays hidden
     * and its launch counter is rolled back by one.
     */
    public boolean rateShown = false;

    /**
     * Reached from a successful payment, an acknowledged remove-ads product, request 10 returning
     * RESULT_OK and onRestart while ad-free. Turning off ad refresh as well as hiding the view
     * stops refreshes from reloading the banner.
     */
    public final void hideRemoveAdsBanner() {
        setAdRefreshEnabled(false);
        ((AppCompatImageView) binding.c).setVisibility(View.GONE);
    }

    @Override
    public final void onResult(String method, boolean isListLoaded) {
        switch (method) {
            case "PAY_SUCCESS":
                hideRemoveAdsBanner();
                AppUtils.logAdEvent("Main_RemoveAds_Pay_Success");
                break;
            case "REMOVE_AD":
                if (!isListLoaded) {
                    PurchaseDialogManager.getInstance().showWaitDialog(this, R.string.connecting_google_play);
                    // A wait dialog is shown only while the product list is not loaded yet. The
                    // delayed task fires after timeoutMillis.
                    runDelayed(new MainDelayedTask(this, 0), timeoutMillis);
                }
                break;
            case "PURCHASE_FAILED":
                AppUtils.logAdEvent("Main_RemoveAds_Purchase_Failed");
                break;
        }
    }

    @Override
    public final void onBillingReady() {
        showToast(R.string.payment_cancelled);
        AppUtils.logAdEvent("Main_RemoveAds_Cancel_Payment");
    }

    @Override
    public final void onDisconnected() {
    }


    @Override
    public final void finish() {
        // The soft keyboard is hidden after super.finish(). This happens only when the input
        // method manager exists and is active and a focused view with a window token remains;
        // otherwise nothing is done.
        super.finish();
        // 强制隐藏输入法
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocusView = getCurrentFocus();
        if (inputMethodManager != null && inputMethodManager.isActive() && currentFocusView != null) {
            IBinder token = currentFocusView.getWindowToken();
            if (token != null) {
                inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public final void onClosed() {
        // Treats a closed billing connection as a failed purchase attempt: it shows the failure
        // dialog and logs the event.
        PurchaseDialogManager.getInstance().showPurchaseFailed(this);

        AppUtils.logAdEvent("Main_RemoveAds_Connect_Failed");
    }

    @Override
    public final void onAcknowledgedPurchases(List purchaseProductList) {
        // Each product id is checked on its own, and unknown ids are skipped. The two icon-pack
        // products apply their pack and then request the matching "own.purchase" load from
        // ResService.
        Iterator it = purchaseProductList.iterator();
        while (it.hasNext()) {
            String productId = (String) it.next();
            if ("xic.android.remove.ads".equals(productId)) {
                hideRemoveAdsBanner();
            } else if ("xic.android.icon.pack.mountains.seas".equals(productId)) {
                IconPackUtils.applyPack(this, PurchaseCatalog.getPackForProduct(productId));
                resService.requestLoad("own.purchase.1");
            } else if ("xic.android.icon.pack.mountains.seas.2".equals(productId)) {
                IconPackUtils.applyPack(this, PurchaseCatalog.getPackForProduct(productId));
                resService.requestLoad("own.purchase.2");
            }
        }

        // Written after the loop even when the list is empty, so the restore-purchases entry is
        // hidden after any acknowledgement callback.
        getSharedPreferences("UserRecord", Context.MODE_PRIVATE).edit().putBoolean("HIDE_ABOUT_RESTORE_PURCHASES_ITEM", true).apply();
    }

    @Override
    public final void onProductsLoaded() {
        AppUtils.logAdEvent("Main_RemoveAds_Connect_Success");
    }

    @Override
    public final void onOwnedPurchases(List purchaseProductList) {
        // The product list is not read. The dialog's "PAY_SUCCESS" tag comes back through
        // onResult, which hides the banner and logs the payment.
        PurchaseDialogManager.getInstance().showDialog(this, R.string.dialog_remove_ad_title, R.drawable.ic_checkmark, R.string.remove_ad_success_desc, false, R.string.common_menu_ok, "PAY_SUCCESS");
    }

    @Override
    public final void onBillingUnavailable() {
        showToast(R.string.not_support_sale);
        AppUtils.logAdEvent("Main_RemoveAds_Not_Support_Sales");
    }

    @Override
    public final void onPurchaseUnknown() {
        if (this.isPurchaseStarted) {
            PurchaseDialogManager.getInstance().showTransactionFailed(this);

            AppUtils.logAdEvent("Main_RemoveAds_Transaction_Failed");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 10 with RESULT_OK hides the banner. Any other result is handled by
        // super alone.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                hideRemoveAdsBanner();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this call has to
        // precede super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        d_2 views = null;
        // Each step sets missingId before its lookup, so a break out of the labelled block leaves
        // missingId naming the first view that is absent. For example, if every view up to the
        // toolbar exists but tv_title does not, the exception names tv_title.
        int missingId = R.id.fl_ad;
        lookup:
        {
            FrameLayout adContainer = (FrameLayout) BoundaryProxy.findChildViewById(R.id.fl_ad, root);
            if (adContainer == null) {
                break lookup;
            }
            missingId = R.id.iv_top_left_icon;
            AppCompatImageView topLeftView = (AppCompatImageView) BoundaryProxy.findChildViewById(R.id.iv_top_left_icon, root);
            if (topLeftView == null) {
                break lookup;
            }
            missingId = R.id.iv_top_right_icon;
            AppCompatImageView topRightView = (AppCompatImageView) BoundaryProxy.findChildViewById(R.id.iv_top_right_icon, root);
            if (topRightView == null) {
                break lookup;
            }
            missingId = R.id.rv_app_list;
            XicScrollbarRecyclerView appListView = (XicScrollbarRecyclerView) BoundaryProxy.findChildViewById(R.id.rv_app_list, root);
            if (appListView == null) {
                break lookup;
            }
            missingId = R.id.srl_app_list;
            XicSwipeRefreshLayout refreshLayout = (XicSwipeRefreshLayout) BoundaryProxy.findChildViewById(R.id.srl_app_list, root);
            if (refreshLayout == null) {
                break lookup;
            }
            missingId = R.id.tb_include;
            Toolbar toolbarView = (Toolbar) BoundaryProxy.findChildViewById(R.id.tb_include, root);
            if (toolbarView == null) {
                break lookup;
            }
            missingId = R.id.tv_title;
            AppCompatTextView titleView = (AppCompatTextView) BoundaryProxy.findChildViewById(R.id.tv_title, root);
            if (titleView == null) {
                break lookup;
            }
            missingId = R.id.v_red_point_more;
            View redPointMore = BoundaryProxy.findChildViewById(R.id.v_red_point_more, root);
            if (redPointMore == null) {
                break lookup;
            }
            views = new d_2((LinearLayout) root, adContainer, topLeftView, topRightView, appListView, refreshLayout,
                    toolbarView, titleView, redPointMore);
        }
        if (views == null) {
            // Turns the id into its resource name so the failure message names the layout entry.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        binding = views;
        setContentView((LinearLayout) binding.a);
        applyEdgeToEdge((LinearLayout) binding.a);

        // When launched for the CREATE_SHORTCUT action, SplashActivity is started with
        // fromWidget=true. This activity still finishes its own setup afterwards.
        this.isShortcutLaunch = "android.intent.action.CREATE_SHORTCUT".equals(getIntent().getAction());
        if (this.isShortcutLaunch) {
            Intent launcher = new Intent(this, SplashActivity.class);
            launcher.putExtra("fromWidget", true);
            startActivity(launcher);
        }

        // Icon loading is wrapped in an AsyncTask adapter and run on a dedicated executor named
        // "lipl" instead of the default serial executor, so it does not block onCreate.
        IconPackFiles iconPackFiles = IconPackFiles.getInstance();
        LoadIconsTask loadIconsTask = new LoadIconsTask(1, this, iconPackFiles);
        AsyncTask asyncTask = new AsyncTaskAdapter(2, loadIconsTask);
        ExecutorBuilder executorConfig = ExecutorFactory.newBuilder();
        executorConfig.name = "lipl";
        asyncTask.executeOnExecutor(executorConfig.build(), new Void[0]);

        Toolbar toolbar = setupToolbar(R.string.app_name, false);

        // Both toolbar icons share one listener type, and the second argument (0 or 1) tells the
        // listener which icon was clicked.
        View topLeftIcon = findCachedChildView(R.id.iv_top_left_icon, toolbar);
        topLeftIcon.setOnClickListener(new MainMenuClickListener(this, 0));
        View topRightIcon = findCachedChildView(R.id.iv_top_right_icon, toolbar);
        topRightIcon.setOnClickListener(new MainMenuClickListener(this, 1));

        Context appContext = getApplicationContext();

        // The rate prompt needs showRate to be anything other than 2 (missing reads as -1) and
        // inCount to be exactly 3. For example, inCount 3 with no showRate stored shows it, while
        // inCount 4 does not.
        if (appContext.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getInt("showRate", -1) != 2 &&
                appContext.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getInt("inCount", 0) == 3) {
            this.rateDialog.showRatePrompt(this);
            rateShown = true;
        }

        // The red dot appears only while no theme has been chosen (theme_id still -1) and
        // IS_FIRST_TOUCH_MAIN_MORE is still true, which is its default.
        if (ThemeManager.instance.context.getSharedPreferences("theme", Context.MODE_PRIVATE).getInt("theme_id", -1) == -1 && getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("IS_FIRST_TOUCH_MAIN_MORE", true)) {
            ((View) binding.i).setVisibility(View.VISIBLE);
        }

        // Passes the stored inCount plus one to AnalyticsTracker.record. A missing value defaults
        // to 1 here, so the first launch passes 2.
        AnalyticsTracker.record(this, "UserRecord", new Object[]{"inCount", Integer.valueOf(1 + getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getInt("inCount", 1))});

        // The promotion counter goes up on every onCreate before the promotion check further down
        // reads it. If this launch stored 3, that check sees 3.
        int enterTimes = getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getInt("SHOW_PROMOTE_XPC_DIALOG_ENTER_COUNT", 0);
        getSharedPreferences("UserRecord", Context.MODE_PRIVATE).edit().putInt("SHOW_PROMOTE_XPC_DIALOG_ENTER_COUNT", enterTimes + 1).apply();

        // Any Throwable from starting ResService is swallowed, so onCreate carries on to list and
        // service binding.
        try {
            startService(new Intent(this, ResService.class));
        } catch (Throwable ignored) {
        }

        // Launch count 2 is treated as a new user; that state and the current time are recorded
        // once at that count.
        int enterCount = appContext.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getInt("inCount", 1);
        if (enterCount == 2) {
            AnalyticsTracker.record(appContext, "UserRecord", new Object[]{"newUser", Boolean.TRUE});
            AnalyticsTracker.record(appContext, "UserRecord", new Object[]{"notificationSendTime", System.currentTimeMillis()});
        }

        XicScrollbarRecyclerView appList = (XicScrollbarRecyclerView) binding.e;
        appList.scrollbarMode = 1;
        // Four spans per row. The span lookup decides how many of them each item takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setSpanSizeLookup(new v_2(1));
        appList.setLayoutManager(layoutManager);
        appList.setItemAnimator(new DefaultItemAnimator());
        // The list is reset to one AppItem before the adapter wraps it, so a recreated activity
        // does not keep stale entries.
        this.items.clear();
        this.items.add(new AppItem());
        this.adapter = new MultiTypeAdapter(this, this.items, new ItemFactory(18));
        MultiTypeAdapter appAdapter = this.adapter;
        appAdapter.eventCallback = new ItemCallback(5, this);
        appList.setAdapter(appAdapter);
        // The soft-input mode is changed only for a shortcut launch and only if a window is
        // attached.
        if (this.isShortcutLaunch) {
            Window window = getWindow();
            if (window != null) {
                window.setSoftInputMode(48);
            }
        }
        Intent intent = getIntent();
        Bundle intentBundle = intent.getExtras();
        if (intentBundle != null) {
            for (String key : intentBundle.keySet()) {
                intentBundle.get(key);
            }
        }

        // The callback receives this launch's intent, so it can act on it once ResService is
        // bound.
        bindResService(new MultiTypeCallback(3, this, intent));

        FrameLayout classBanner = (FrameLayout) binding.b;
        // The banner container is hidden when ad-free and otherwise shown and filled with an AdMob
        // banner placed as "bottom".
        if (IconPackUtils.isAdFree(getApplicationContext())) {
            classBanner.setVisibility(View.GONE);
        } else {
            classBanner.setVisibility(View.VISIBLE);
            AppUtils.showAdMobBanner("Main", classBanner, "ca-app-pub-0000000000000000/0000000000", "bottom");
        }

        // Promotion dialog for the photo collage app, shown on selected launch counts when it is not installed
        if (!IconPackUtils.isAdFree(this)) {
            try {
                // If the promoted package is installed, onCreate ends here. Only the promotion
                // follows, so nothing else is skipped. When the package is missing,
                // NameNotFoundException is caught and the checks continue.
                PackageInfo packageInfo = getPackageManager().getPackageInfo("com.asterplay.photocollage", 0);
                if (packageInfo != null) {
                    return;
                }
            } catch (PackageManager.NameNotFoundException e2) {
            }
            // New-user mode applies when this launch has inCount 2 or the mode flag was saved
            // earlier. The flag is then saved, so the mode persists on later launches.
            boolean newMode = false;
            int enterCount2 = getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getInt("inCount", 1);
            if (enterCount2 == 2) {
                newMode = true;
            }
            int enterTimes2 = getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getInt("SHOW_PROMOTE_XPC_DIALOG_ENTER_COUNT", 0);
            if (newMode || getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getInt("SHOW_PROMOTE_XPC_NEW_USER_MODE", 0) == 1) {
                getSharedPreferences("UserRecord", Context.MODE_PRIVATE).edit().putInt("SHOW_PROMOTE_XPC_NEW_USER_MODE", 1).apply();
                // New users see the promotion only when the counter is 4 or 6, and other users
                // only when it is 1 or 3. For example, an existing user with counter 2 returns
                // without a dialog.
                if (enterTimes2 != 4 && enterTimes2 != 6) {
                    return;
                }
            } else if (enterTimes2 != 1 && enterTimes2 != 3) {
                return;
            }
            // The rate prompt and the promotion never show on the same launch. Lowering the
            // counter moves the promotion's turn to the next launch: a stored 3 becomes 2, and the
            // next onCreate raises it back to 3.
            if (this.rateShown) {
                int enterTimes3 = getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getInt("SHOW_PROMOTE_XPC_DIALOG_ENTER_COUNT", 0);
                getSharedPreferences("UserRecord", Context.MODE_PRIVATE).edit().putInt("SHOW_PROMOTE_XPC_DIALOG_ENTER_COUNT", enterTimes3 - 1).apply();
                return;
            }
            // The dialog cannot be cancelled, so it closes only through the close icon's dismiss
            // listener or the try button's listener, which receives this activity and the dialog.
            View contentView = View.inflate(this, R.layout.dialog_promote_xpc_main, null);
            contentView.post(new ViewActionRunnable(2, contentView));
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppTheme_TransparentDialog);
            builder.setView(contentView);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            View closeView = contentView.findViewById(R.id.iv_close);
            closeView.setOnClickListener(new DialogDismissListener(dialog, 1));
            View tryView = contentView.findViewById(R.id.btn_try);
            tryView.setOnClickListener(new com.mbridge.msdk.config.dynamic.baseview.cusview.a_2(2, this, dialog));
            dialog.setOnShowListener(new DialogShowListener(dialog, this));
            dialog.show();
            return;
        }
    }

    @Override
    public final void onDestroy() {
        // Any open purchase dialog is dismissed before the activity's window goes away.
        PurchaseDialogManager.getInstance().dismissDialog();

        ResService resService = this.resService;
        // The listener is removed only when both the service and the listener exist, so ResService
        // stops holding a callback into this activity.
        if (resService != null && this.serviceListener != null) {
            resService.resultRequests.remove(this.serviceListener);
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the add in onResume, so theme changes are not delivered while the activity is
        // paused.
        ThemeManager.instance.listeners.remove(this);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        if (IconPackUtils.isAdFree(getApplicationContext())) {
            hideRemoveAdsBanner();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The keep-alive service starts only while the activity is neither finishing nor
        // destroyed.
        if (!isFinishing() && !isDestroyed()) {
            ProtectedService.startKeepAliveService(getApplicationContext());
        }
        ThemeManager themeManager = ThemeManager.instance;
        themeManager.listeners.add(this);
        // After a refresh, onThemeChanged is called directly, so a theme chosen while this screen
        // was paused shows as soon as it resumes.
        themeManager.refresh();
        onThemeChanged();
    }

    @Override
    public final void onThemeChanged() {
        ThemeManager themeManager = ThemeManager.instance;
        // Every call recolours the toolbar, both icons, the title, the refresh layout and the ad
        // container from the current theme.
        applySystemBars();
        ((Toolbar) binding.g).setBackgroundColor(themeManager.getColor(R.attr.themeColorBackgroundFirst));
        ((AppCompatImageView) binding.c).setBackground(themeManager.getRoundBackground());
        ((AppCompatImageView) binding.d).setBackground(themeManager.getRoundBackground());
        ((AppCompatTextView) binding.h).setTextColor(themeManager.getColor(R.attr.themeColorText));
        ((XicSwipeRefreshLayout) binding.f).setBackgroundColor(themeManager.getColor(R.attr.themeColorBackgroundSecond));
        // Rebinds every list item so the items pick up the current theme as well.
        this.adapter.notifyDataSetChanged();
        ((FrameLayout) binding.b).setBackgroundColor(themeManager.getColor(R.attr.themeColorBackgroundSecond));
    }
}
