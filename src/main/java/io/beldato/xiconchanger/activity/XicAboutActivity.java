/*
 * Runs the About screen and its in-app purchase flow. onCreate inflates the layout, reads the
 * "fromWidget" extra, sets up the toolbar, creates billingHelper and binds the resource service.
 * onResume and onPause add and remove the activity from ThemeManager's shared listener list, so
 * onThemeChanged repaints views only while the screen is in front. Billing callbacks open dialogs
 * through the PurchaseDialogManager singleton and tag each one with a string such as
 * "PAY_SUCCESS". onResult switches on those same strings to hide items and log events.
 */
package io.beldato.xiconchanger.activity;

import toast.Toaster;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.ui2.AboutPageCallback;

import app.bridge.TaggedHolder;

import io.beldato.xiconchanger.base.XicBaseActivity;

import app.purchase.PurchaseDialogManager;
import app.billing3.BillingCallbacks;
import billing.PurchaseListener;

import io.beldato.xiconchanger.admodule.AdSignalHandler;

import java.util.List;

import app.purchase.PurchaseResultListener;

import app.iconpack.PurchaseCatalog;

import app.util.IconPackUtils;

import analytics.EventLogger;

import app.theme.ThemeAware;
import io.beldato.xiconchanger.theme.ThemeManager;

public class XicAboutActivity extends XicBaseActivity implements PurchaseResultListener, BillingCallbacks, ThemeAware, PurchaseListener {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Filled in onCreate from the "fromWidget" extra. The field's own value is passed as the
     * default, so it stays false when the extra is absent.
     */
    public boolean openedFromWidget;
    /**
     * Set after the first "HAD_PURCHASED" dialog, so repeated onAcknowledgedPurchases calls on the
     * same activity instance show it once.
     */
    public boolean restoreDialogShown;
    /**
     * Built in onCreate with this activity passed to its constructor.
     */
    public TaggedHolder billingHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupToolbar and any findCachedView lookup, because those
        // views come from it.
        setContentView(2131558440);
        openedFromWidget = getIntent().getBooleanExtra("fromWidget", openedFromWidget);

        setupToolbar(2131886466, true);
        billingHelper = new TaggedHolder(this);

        // The activity gets a fresh AboutPageCallback here, and onAdSignal creates another one of
        // its own.
        bindResService(new AboutPageCallback(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The dialog manager is a shared instance, so any dialog it still shows for this screen is
        // dismissed when the activity is destroyed.
        PurchaseDialogManager.getInstance().dismissDialog();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            // 点击toolbar的home键之后，关闭当前acitivity
            onBackPressed();
        }
        // Runs for every item, including home after onBackPressed, so the superclass result is
        // what gets returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pairs with the add in onResume. Theme changes made while paused are picked up by the
        // refresh and repaint on the next resume.
        ThemeManager.instance.listeners.remove(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ThemeManager.instance.listeners.add(this);
        // onThemeChanged is called directly after refresh, so the views are painted with the
        // current theme whether or not refresh notifies listeners.
        ThemeManager.instance.refresh();
        onThemeChanged();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode and resultCode are ignored. After any result, the notification checkbox is
        // set again from the current system setting.
        boolean enable = app.util.AnalyticsTracker.areNotificationsEnabled(getApplicationContext());

        CheckBox box = (CheckBox) findCachedView(2131362010);
        box.setChecked(enable);
    }

    @Override
    public final void onThemeChanged() {
        // Reads every color and resource from the single ThemeManager.instance and applies it to
        // cached views. It runs both from onResume and as the theme listener callback.
        applySystemBars();
        ThemeManager t = ThemeManager.instance;
        int backgroundColor = t.getColor(2130969718);
        findCachedView(2131362770).setBackgroundColor(backgroundColor);

        int backgroundColor_surface = t.getColor(2130969720);
        findCachedView(2131362647).setBackgroundColor(backgroundColor_surface);
        findCachedView(2131362589).setBackgroundColor(backgroundColor_surface);

        TextView appTitle = (TextView) findCachedView(2131363148);
        appTitle.setTextColor(t.getColor(2130969742));

        // The round background and the icon resource both go on the same image button.
        Drawable ic = t.getRoundBackground();
        findCachedView(2131362217).setBackground(ic);
        ((ImageButton) findCachedView(2131362217)).setImageResource(t.getResourceId(2130969747));

        TextView appIntro = (TextView) findCachedView(2131363116);
        appIntro.setTextColor(t.getColor(2130969742));

        TextView versionName = (TextView) findCachedView(2131363117);
        versionName.setTextColor(t.getColor(2130969716));

        ((CheckBox) findCachedView(2131362009)).setButtonDrawable(t.getResourceId(2130969766));
        ((CheckBox) findCachedView(2131362010)).setButtonDrawable(t.getResourceId(2130969766));

        // The card background uses its own theme color, separate from the two surface colors
        // above.
        int cardBack = t.getColor(2130969722);
        ((CardView) findCachedView(2131362070)).setCardBackgroundColor(cardBack);

        ((CheckBox) findCachedView(2131362009)).setButtonDrawable(t.getResourceId(2130969766));

        // getItemBackground is called once per view instead of reusing one result. A Drawable
        // keeps its own state and bounds, so one instance shared by several views would share that
        // state.
        findCachedView(2131362320).setBackground(t.getItemBackground());
        findCachedView(2131362326).setBackground(t.getItemBackground());
        findCachedView(2131362333).setBackground(t.getItemBackground());
        findCachedView(2131362335).setBackground(t.getItemBackground());

        findCachedView(2131362321).setBackground(t.getItemBackground());
        findCachedView(2131362331).setBackground(t.getItemBackground());
        findCachedView(2131362336).setBackground(t.getItemBackground());
        findCachedView(2131362330).setBackground(t.getItemBackground());

        ((ImageView) findCachedView(2131362265)).setImageResource(t.getResourceId(2130969748));
        ((ImageView) findCachedView(2131362281)).setImageResource(t.getResourceId(2130969761));
        ((ImageView) findCachedView(2131362287)).setImageResource(t.getResourceId(2130969764));

        ((ImageView) findCachedView(2131362269)).setImageResource(t.getResourceId(2130969749));
        ((ImageView) findCachedView(2131362286)).setImageResource(t.getResourceId(2130969763));
        ((ImageView) findCachedView(2131362290)).setImageResource(t.getResourceId(2130969765));
        ((ImageView) findCachedView(2131362284)).setImageResource(t.getResourceId(2130969762));

        ((TextView) findCachedView(2131363122)).setTextColor(t.getColor(2130969742));
        ((TextView) findCachedView(2131363139)).setTextColor(t.getColor(2130969742));
        ((TextView) findCachedView(2131363145)).setTextColor(t.getColor(2130969742));
        ((TextView) findCachedView(2131363146)).setTextColor(t.getColor(2130969742));

        ((TextView) findCachedView(2131363125)).setTextColor(t.getColor(2130969742));
        ((TextView) findCachedView(2131363144)).setTextColor(t.getColor(2130969742));
        ((TextView) findCachedView(2131363147)).setTextColor(t.getColor(2130969742));
        ((TextView) findCachedView(2131363142)).setTextColor(t.getColor(2130969742));
    }

    @Override
    public final void onOwnedPurchases(List keyList) {
        // keyList is not read. Any owned-purchase report leads to the same success dialog, whose
        // "PAY_SUCCESS" tag onResult handles.
        PurchaseDialogManager.getInstance().showDialog(this, io.beldato.xiconchanger.R.string.dialog_remove_ad_title, io.beldato.xiconchanger.R.drawable.ic_checkmark, io.beldato.xiconchanger.R.string.remove_ad_success_desc, false, io.beldato.xiconchanger.R.string.common_menu_ok, "PAY_SUCCESS");
    }

    @Override
    public final void onBillingReady() {
        // Shows a toast and logs the cancel-payment event.
        Toaster.show(2131886528);
        EventLogger.log("XicAbout_RemoveAds_Cancel_Payment");
    }

    @Override
    public final void onProductsLoaded() {
        EventLogger.log("XicAbout_RemoveAds_Connect_Success");
    }

    @Override
    public final void onDisconnected() {
        // The "NOT_PURCHASED" tag is matched in onResult, which only logs it.
        PurchaseDialogManager.getInstance().showDialog(this, 2131886544, 2131231152, 2131886545, false, 2131886272, "NOT_PURCHASED");
    }

    @Override
    public final void onClosed() {
        // Logs a connect failure after showing the purchase-failed dialog.
        PurchaseDialogManager.getInstance().showPurchaseFailed(XicAboutActivity.this);
        EventLogger.log("XicAbout_RemoveAds_Connect_Failed");
    }

    /**
     * The raw List is cast to List<String>, so a non-String element throws ClassCastException
     * inside the loop.
     */
    @Override
    public final void onAcknowledgedPurchases(List keyList) {
        // 输出已购买的有效商品集
        for (String key : (List<String>) keyList) {
            // Only these two product ids apply a pack and request a resource load,
            // "own.purchase.1" and "own.purchase.2" respectively. Any other key is skipped, and a
            // repeated key applies its pack again.
            if ("xic.android.icon.pack.mountains.seas".equals(key)) {
                IconPackUtils.applyPack(this, PurchaseCatalog.getPackForProduct(key));
                resService.requestLoad("own.purchase.1");
            } else if ("xic.android.icon.pack.mountains.seas.2".equals(key)) {
                IconPackUtils.applyPack(this, PurchaseCatalog.getPackForProduct(key));
                resService.requestLoad("own.purchase.2");
            }
        }

        // The dialog is shown even when no key matched, but only once per activity instance.
        if (!restoreDialogShown) {
            PurchaseDialogManager.getInstance().showDialog(this, 2131886536, 2131231127, 2131886538, false, 2131886272, "HAD_PURCHASED");
            restoreDialogShown = true;
        }
    }

    @Override
    public final void onBillingUnavailable() {
        // Shows a toast and logs that sales are not supported.
        Toaster.show(2131886510);
        EventLogger.log("XicAbout_RemoveAds_Not_Support_Sales");
    }

    @Override
    public final void onResult(String signalString, boolean useDirectOpen) {
        final Context context = getApplicationContext();
        // A null signalString would throw NullPointerException in this String switch. Values not
        // listed fall through without effect.
        switch (signalString) {
            case "REMOVE_AD":
                // With direct open, "REMOVE_AD" does nothing. Otherwise a wait dialog is shown and
                // the task runs after timeoutMillis.
                if (!useDirectOpen) {
                    PurchaseDialogManager.getInstance().showWaitDialog(this, 2131886277);
                    com.smaato.sdk.core.mvvm.repository.a_2 task = new com.smaato.sdk.core.mvvm.repository.a_2(this, context, 26);
                    runDelayed(task, timeoutMillis);
                }
                break;
            case "PURCHASE_FAILED":
                EventLogger.log("XicAbout_RemoveAds_Purchase_Failed");
                break;
            case "HAD_PURCHASED":
                // The item is hidden only when IconPackUtils reports the app as ad-free. Otherwise
                // it stays visible and only the event is logged.
                if (IconPackUtils.isAdFree(context)) {
                    findCachedView(2131362333).setVisibility(View.GONE);
                }

                // The stored flag is read but not used; hiding the restore item is disabled.
                getSharedPreferences("UserRecord", MODE_PRIVATE)
                        .getBoolean("HIDE_ABOUT_RESTORE_PURCHASES_ITEM", false);
                boolean shouldHide = true;
                if (!shouldHide) {
                    getSharedPreferences("UserRecord", MODE_PRIVATE)
                            .edit()
                            .putBoolean("HIDE_ABOUT_RESTORE_PURCHASES_ITEM", true)
                            .apply();

                    findCachedView(2131362335).setVisibility(View.GONE);
                }
                EventLogger.log("XicAbout_RemoveAds_Had_Purchased");
                break;
            case "PAY_SUCCESS":
                // Hides the same item as the ad-free branch above, here without checking.
                findCachedView(2131362333).setVisibility(View.GONE);
                EventLogger.log("XicAbout_RemoveAds_Pay_Success");
                break;
            case "NOT_PURCHASED":
                EventLogger.log("XicAbout_RemoveAds_Not_Purchased");
                break;
        }
    }

    @Override
    public final void onAdSignal(String signalString, boolean useDirectOpen) {
        // A direct open is ignored. Any other signal goes to AdSignalHandler with this activity
        // and a new AboutPageCallback.
        if (useDirectOpen) return;
        AdSignalHandler.handle(signalString, this, new AboutPageCallback(this));
    }

    @Override
    public final void onPurchaseUnknown() {
        // Shows the transaction-failed dialog, then logs the event.
        PurchaseDialogManager.getInstance().showTransactionFailed(XicAboutActivity.this);
        EventLogger.log("XicAbout_RemoveAds_Transaction_Failed");
    }
}
