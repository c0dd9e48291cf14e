/*
 * Shows the result screen after an icon change, in one of two modes chosen by the fromWidget
 * intent extra. onCreate checks every required view, picks title, hint text and background by mode
 * and theme, shows a banner, may offer a remove-ad purchase, and binds the resource service. The
 * billing and purchase-dialog callbacks map each outcome to a toast, a dialog or a logged event.
 * Back, stop and finish work on the activity list held by the shared ItemHolderRef: widget mode
 * creates shortcuts and finishes the whole stack, while the other mode finishes only
 * IconPickActivity entries. onResume decides on the rate prompt from the showRate value in the
 * "UserRecord" preferences.
 */
package io.beldato.xiconchanger.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicBaseActivity;
import io.beldato.xiconchanger.service.ResService;

import java.util.ArrayList;
import java.util.List;

import io.beldato.xiconchanger.theme.ThemeManager;

import app.util.AnalyticsTracker;
import app.util.ItemHolderRef;

import ads.offline.EntryCodec;

import app.ui2.ActivityStateHandler;
import app.ui2.ResultAction;

import app.purchase.PurchaseDialogManager;
import app.purchase.PurchaseResultListener;

import app.util2.AppUtils;

import app.util.IconPackUtils;

import app.billing3.BillingCallbacks;

import app.util.BoundaryProxy;

import callback.AdResult;

import bindings.BillingListener;

import config.AppFlags;

/**
 * 图标替换成功页面
 */
public class ResultActivity extends XicBaseActivity implements BillingCallbacks, PurchaseResultListener {

    /**
     * Class does not override hashCode, so this is the identity hash of the class object and can
     * differ from one process run to the next.
     */
    public static final int REQUEST_CODE = ResultActivity.class.hashCode();

    /**
     * Read once in onCreate and then used to choose between the widget and non-widget paths in
     * finishStackedActivities and finish.
     */
    public boolean fromWidget;
    public BillingListener binding;
    /**
     * Only used by onResume to show the rate prompt.
     */
    public final EntryCodec rateHelper = new EntryCodec(8);

    /**
     * Set to true in onCreate so that the first onResume after creation skips the rate prompt;
     * each onResume clears it afterwards.
     */
    public boolean rateChecked;
    /**
     * Another one-shot skip of the rate prompt, cleared on every onResume.
     */
    public boolean resumeSkipped;

    /**
     * Stays false unless set from outside, so onStop does nothing by default.
     */
    public boolean finishOnStop = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager themeManager = ThemeManager.instance;
        if (themeManager.getThemeMode() == 1) {
            // The same colour int is reused below for the scroll and bottom-button backgrounds in
            // the dark theme mode.
            getWindow().setStatusBarColor(-14671840);
            getWindow().setNavigationBarColor(-14671840);
        }
        View view = getLayoutInflater().inflate(R.layout.activity_result, null, false);
        // Verify that the layout contains every required view
        FrameLayout helperLayout = null;
        // Stays 0 only if every lookup below succeeds; otherwise it holds the first missing id,
        // because the else-if chain stops at the first failure.
        int missingId = 0;
        if ((AppCompatButton) BoundaryProxy.findChildViewById(R.id.btn_change_next, view) == null) {
            missingId = R.id.btn_change_next;
        } else if ((AppCompatButton) BoundaryProxy.findChildViewById(R.id.btn_go_desktop, view) == null) {
            missingId = R.id.btn_go_desktop;
        } else if ((AppCompatButton) BoundaryProxy.findChildViewById(R.id.btn_install_helper, view) == null) {
            missingId = R.id.btn_install_helper;
        } else if ((AppCompatButton) BoundaryProxy.findChildViewById(R.id.btn_put_new, view) == null) {
            missingId = R.id.btn_put_new;
        } else if ((CardView) BoundaryProxy.findChildViewById(R.id.cv_helper_recommend, view) == null) {
            missingId = R.id.cv_helper_recommend;
        } else if ((LinearLayout) BoundaryProxy.findChildViewById(R.id.fl_ad_banner, view) == null) {
            missingId = R.id.fl_ad_banner;
        } else if ((helperLayout = (FrameLayout) BoundaryProxy.findChildViewById(R.id.fl_helper_lt, view)) == null) {
            missingId = R.id.fl_helper_lt;
        } else if ((AppCompatImageButton) BoundaryProxy.findChildViewById(R.id.ib_back, view) == null) {
            missingId = R.id.ib_back;
        } else if ((AppCompatImageView) BoundaryProxy.findChildViewById(R.id.iv_helper_icon, view) == null) {
            missingId = R.id.iv_helper_icon;
        } else if ((AppCompatImageView) BoundaryProxy.findChildViewById(R.id.iv_icon, view) == null) {
            missingId = R.id.iv_icon;
        } else if ((AppCompatImageView) BoundaryProxy.findChildViewById(R.id.iv_icon_mark, view) == null) {
            missingId = R.id.iv_icon_mark;
        } else if ((LinearLayout) BoundaryProxy.findChildViewById(R.id.ll_bottom_btn_bg, view) == null) {
            missingId = R.id.ll_bottom_btn_bg;
        } else if ((LinearLayout) BoundaryProxy.findChildViewById(R.id.ll_container, view) == null) {
            missingId = R.id.ll_container;
        } else if ((ScrollView) BoundaryProxy.findChildViewById(R.id.sv_bg, view) == null) {
            missingId = R.id.sv_bg;
        } else if ((Toolbar) BoundaryProxy.findChildViewById(R.id.tb_include, view) == null) {
            missingId = R.id.tb_include;
        } else if ((AppCompatTextView) BoundaryProxy.findChildViewById(R.id.tv_action_btn, view) == null) {
            missingId = R.id.tv_action_btn;
        } else if ((TextView) BoundaryProxy.findChildViewById(R.id.tv_helper_desc, view) == null) {
            missingId = R.id.tv_helper_desc;
        } else if ((AppCompatTextView) BoundaryProxy.findChildViewById(R.id.tv_helper_title, view) == null) {
            missingId = R.id.tv_helper_title;
        } else if ((AppCompatTextView) BoundaryProxy.findChildViewById(R.id.tv_hint, view) == null) {
            missingId = R.id.tv_hint;
        } else if ((AppCompatTextView) BoundaryProxy.findChildViewById(R.id.tv_icon_title, view) == null) {
            missingId = R.id.tv_icon_title;
        } else if ((AppCompatTextView) BoundaryProxy.findChildViewById(R.id.tv_title, view) == null) {
            missingId = R.id.tv_title;
        }
        if (missingId != 0) {
            // Throws with the full resource name rather than the numeric id, so a broken layout
            // fails at once instead of later at a view access.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout rootLayout = (LinearLayout) view;
        binding = new BillingListener(rootLayout, helperLayout);
        setContentView(rootLayout);
        applyEdgeToEdge((LinearLayout) binding.root);
        rateChecked = true;
        // Defaults to true when the extra is absent, unlike SplashActivity, where the same extra
        // defaults to false.
        fromWidget = getIntent().getBooleanExtra("fromWidget", true);
        setupToolbar(fromWidget ? R.string.result_title_2 : R.string.result_title, true);
        AppUtils.showMaxBanner(
                "IconChangedResult",
                "IconChangedResult",
                "YOUR_AD_UNIT_ID",
                (ViewGroup) findCachedView(R.id.fl_ad_banner),
                new ActivityStateHandler(this, 1));
        ((TextView) findCachedView(R.id.tv_hint)).setText(fromWidget ? R.string.result_desc_above_android_o
                : R.string.result_desc_below_android_o);
        // The widget path, devices before Android O and compat mode all get a plain background:
        // white for the white theme, otherwise the dark colour. Any other case only centres the
        // container horizontally.
        if (fromWidget || Build.VERSION.SDK_INT < Build.VERSION_CODES.O || AppFlags.compatMode) {
            findCachedView(R.id.sv_bg).setBackgroundColor(themeManager.isWhiteTheme() ? Color.WHITE : -14671840);
            if (themeManager.getThemeMode() == 1) {
                findCachedView(R.id.ll_bottom_btn_bg).setBackgroundColor(-14671840);
            }
        } else {
            ((LinearLayout) findCachedView(R.id.ll_container)).setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // Only remove-ad state 2 shows the offer. markRemoveAdShown is called right after showing
        // it, and this activity becomes the manager's listener for the dialog's actions.
        if (IconPackUtils.getRemoveAdState(getApplicationContext()) == 2) {
            PurchaseDialogManager pdm = PurchaseDialogManager.getInstance();
            pdm.showDialog(this, R.string.dialog_remove_ad_title, R.drawable.ic_dialog_remove_ad, R.string.dialog_remove_ad_desc, true, R.string.dialog_remove_ad_title, "REMOVE_AD");
            pdm.listener = this;
            IconPackUtils.markRemoveAdShown(getApplicationContext());
        }
        // finishStackedActivities does nothing while resService is null, so shortcut creation
        // depends on this binding.
        bindResService(new AdResult(6, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The dialog manager is a shared singleton, so its dialog is dismissed here rather than
        // left showing after this activity is gone.
        PurchaseDialogManager.getInstance().dismissDialog();
    }

    @Override
    public final void onResult(String action, boolean isOk) {
        // Unknown actions fall through to default and are ignored.
        switch (action) {
            case "PURCHASE_FAILED":
                AppUtils.logAdEvent("IconChangedResult_RemoveAds_Purchase_Failed");
                break;
            case "REMOVE_AD":
                // Only a negative result starts the wait dialog and schedules a ResultAction after
                // timeoutMillis; a positive REMOVE_AD result does nothing here.
                if (!isOk) {
                    PurchaseDialogManager.getInstance().showWaitDialog(this, R.string.connecting_google_play);
                    runDelayed(new ResultAction(this, 0), timeoutMillis);
                }
                break;
            case "PAY_SUCCESS":
                AppUtils.logAdEvent("IconChangedResult_RemoveAds_Pay_Success");
                break;
            default:
                break;
        }
    }

    @Override
    public final void onOwnedPurchases(List list) {
        PurchaseDialogManager pdm = PurchaseDialogManager.getInstance();
        // The list is not inspected: any call, even with an empty list, shows the success dialog
        // with action PAY_SUCCESS.
        pdm.showDialog(this, R.string.dialog_remove_ad_title, R.drawable.ic_checkmark, R.string.remove_ad_success_desc, false, R.string.common_menu_ok, "PAY_SUCCESS");
    }

    @Override
    public final void onAcknowledgedPurchases(List list) {
    }

    @Override
    public final void onBillingUnavailable() {
        showToast(R.string.not_support_sale);
        AppUtils.logAdEvent("IconChangedResult_RemoveAds_Not_Support_Sales");
    }

    @Override
    public final void onBillingReady() {
        // Despite the callback's name, this path reports a cancelled payment: it shows a toast and
        // logs the Cancel_Payment event.
        showToast(R.string.payment_cancelled);
        AppUtils.logAdEvent("IconChangedResult_RemoveAds_Cancel_Payment");
    }

    @Override
    public final void onClosed() {
        PurchaseDialogManager.getInstance().showPurchaseFailed(this);
        AppUtils.logAdEvent("IconChangedResult_RemoveAds_Connect_Failed");
    }

    @Override
    public final void onDisconnected() {
    }

    @Override
    public final void onProductsLoaded() {
        AppUtils.logAdEvent("IconChangedResult_RemoveAds_Connect_Success");
    }

    @Override
    public final void onPurchaseUnknown() {
        PurchaseDialogManager.getInstance().showTransactionFailed(this);
        AppUtils.logAdEvent("IconChangedResult_RemoveAds_Transaction_Failed");
    }

    /**
     * Acts only in widget mode and only once resService is set. It creates shortcuts first, then
     * finishes every activity in the shared list and empties it.
     */
    public final void finishStackedActivities() {
        if (fromWidget) {
            ResService resService = this.resService;
            if (resService != null) {
                resService.createShortcuts();
                // Finish every activity held in the stack, then empty it
                ItemHolderRef holder = ItemHolderRef.getInstance();
                ArrayList activities = (ArrayList) holder.activities;
                // The size is read once, so the loop covers exactly the entries present when it
                // starts.
                int size = activities.size();
                for (int i = 0; i < size; i++) {
                    ((Activity) activities.get(i)).finish();
                }
                ((ArrayList) holder.activities).clear();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed finishes this activity, which calls the finish override below;
        // widget-mode stack cleanup then follows.
        super.onBackPressed();
        finishStackedActivities();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button follows the same path as the system back button; the super
            // result is still returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The prompt is considered only when neither skip flag is set and showRate is not 2. It is
        // shown only when the stored value is exactly 0, and then showRate 1 is recorded.
        if (!rateChecked && !resumeSkipped
                && getSharedPreferences("UserRecord", Context.MODE_PRIVATE)
                .getInt("showRate", -1) != 2) {
            if (getSharedPreferences("UserRecord", Context.MODE_PRIVATE)
                    .getInt("showRate", -1) == 0) {
                rateHelper.showRatePrompt(this);
                AnalyticsTracker.record(
                        this, "UserRecord", new Object[]{"showRate", 1});
            }
        }
        // Both skip flags are cleared after the check, so each one suppresses at most a single
        // resume.
        rateChecked = false;
        resumeSkipped = false;
        // An absent value (read as -1) leads to recording showRate 0. This check runs after the
        // prompt check, so it cannot trigger a prompt on the same resume.
        if (getSharedPreferences("UserRecord", Context.MODE_PRIVATE)
                .getInt("showRate", -1) == -1)
            AnalyticsTracker.record(this, "UserRecord", new Object[]{"showRate", 0});
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Both flags must hold; since finishOnStop starts false, a plain stop leaves the stack
        // alone.
        if (fromWidget && finishOnStop) {
            finishStackedActivities();
        }
    }

    @Override
    public final void finish() {
        super.finish();
        // In widget mode finish adds nothing here; stack cleanup there is done by
        // finishStackedActivities.
        if (!fromWidget) {
            // Finish any open IconPickActivity and keep the other activities in the stack
            ItemHolderRef holder = ItemHolderRef.getInstance();
            // The list is rebuilt instead of edited in place. Entries whose exact class is
            // IconPickActivity are finished and dropped, and subclasses are kept because equals
            // compares exact classes.
            ArrayList remaining = new ArrayList();
            ArrayList activities = (ArrayList) holder.activities;
            int size = activities.size();
            for (int i = 0; i < size; i++) {
                Activity activity = (Activity) activities.get(i);
                if (IconPickActivity.class.equals(activity.getClass())) {
                    activity.finish();
                    continue;
                }
                remaining.add(activity);
            }
            holder.activities = remaining;
        }
    }
}
