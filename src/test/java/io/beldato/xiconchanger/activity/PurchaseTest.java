/*
 * Robolectric tests of in-app purchases using the billing client's test hooks: remove-ads bought
 * from the main, about and result screens, and a paid icon pack bought from its unlock dialog.
 * Before opening a screen, a test calls offer to make a product known and, if it should succeed,
 * payNextFor to queue a purchase. With no product or no queued purchase, the flow ends failed or
 * cancelled. Setup and teardown reset the billing test state and add or remove the paid pack id in
 * the IconPackRegistry singleton, also clearing its packs field. The registry outlives a single
 * test, so the teardown has to undo the setup.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static io.beldato.xiconchanger.activity.StartTest.idle;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.appsflyer.AppsFlyerLib;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import app.iconpack2.IconPackRegistry;
import io.beldato.xiconchanger.R;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * The product id that the remove-ads flows offer and buy.
     */
    private static final String REMOVE_ADS = "xic.android.remove.ads";
    /**
     * The product id of the paid pack; it is separate from the pack id the registry lists.
     */
    private static final String PACK_PRODUCT = "xic.android.icon.pack.mountains.seas";
    /**
     * The registry id of the paid pack, also used to build the preference keys "newUserPack" and
     * "builtInIconPackFunction" below.
     */
    private static final String PACK = "own.purchase.1";
    private Application app;

    @Before
    public void installApps() {
        BillingClient.resetTestState();
        app = RuntimeEnvironment.getApplication();
        // A paid pack known from a legacy purchase is listed, whether or not it is unlocked.
        IconPackRegistry registry = IconPackRegistry.getInstance();
        // The registry is changed while holding its monitor, and the pack id and the packs field
        // are changed together.
        synchronized (registry) {
            registry.ids.add(PACK);
            registry.packs = null;
        }
        StartTest.installBetaAndAlpha();
        StartTest.bindResService();
    }

    @After
    public void resetBilling() {
        BillingClient.resetTestState();
        IconPackRegistry registry = IconPackRegistry.getInstance();
        synchronized (registry) {
            registry.ids.remove(PACK);
            registry.packs = null;
        }
    }

    private SharedPreferences record() {
        return app.getSharedPreferences("UserRecord", 0);
    }

    /**
     * Advances the main looper's clock by the given seconds, running every delayed task that falls
     * due in that span.
     */
    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Fails the test unless the latest dialog exists and is still showing.
     */
    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String dialogTitle() {
        return ((TextView) shownDialog().findViewById(R.id.tv_title)).getText().toString();
    }

    /** The play store knows the product; whether the user pays is up to the test. */
    private static void offer(String productId) throws Exception {
        // Builds the product details from JSON with type "inapp", so only this one product is
        // known to the store.
        BillingClient.setTestProductDetails(Collections.singletonList(
                new ProductDetails("{\"productId\":\"" + productId + "\",\"type\":\"inapp\"}")));
    }

    private static Purchase payNextFor(String productId) throws Exception {
        // The purchase starts with "acknowledged" false, so a later isAcknowledged() of true shows
        // that the app acknowledged it. Its token is built from the id, for example
        // "token-xic.android.remove.ads".
        Purchase purchase = new Purchase("{\"productId\":\"" + productId
                + "\",\"purchaseToken\":\"token-" + productId + "\",\"acknowledged\":false}", "");
        BillingClient.setNextPurchase(purchase);
        return purchase;
    }

    /** Launcher -> splash -> main, as StartTest does. */
    private MainActivity openMain() {
        MainActivity main = StartTest.launchMain();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The remove-ads offer is showing: its buy button, then the wait for Google Play. */
    private void buyRemoveAds() {
        assertEquals(app.getString(R.string.dialog_remove_ad_title), dialogTitle());
        // The buy button first switches the same dialog to a connecting message before the billing
        // flow goes on.
        shownDialog().findViewById(R.id.btn_click).performClick();
        assertEquals(app.getString(R.string.connecting_google_play),
                ((TextView) shownDialog().findViewById(R.id.tv_content)).getText().toString());
        // Four seconds of looper time let the delayed billing steps after the connecting message
        // run.
        idleFor(4);
    }

    @Test
    public void removeAdsBoughtOnMainIsAcknowledgedAndHidesBannerAndOffer() throws Exception {
        offer(REMOVE_ADS);
        Purchase bought = payNextFor(REMOVE_ADS);
        MainActivity main = openMain();
        // The banner is checked as visible before the purchase, so its later GONE state can only
        // come from buying.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_ad).getVisibility());
        main.findViewById(R.id.iv_top_left_icon).performClick();
        buyRemoveAds();

        assertTrue(bought.isAcknowledged());
        assertTrue(record().getBoolean("removeAds", false));
        assertEquals(app.getString(R.string.remove_ad_success_desc),
                ((TextView) shownDialog().findViewById(R.id.tv_content)).getText().toString());
        shownDialog().findViewById(R.id.btn_click).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.fl_ad).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_top_left_icon).getVisibility());

        // The next launch starts without them.
        MainActivity again = openMain();
        assertEquals(View.GONE, again.findViewById(R.id.fl_ad).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.iv_top_left_icon).getVisibility());
    }

    @Test
    public void removeAdsFromAboutUnpaidShowsPurchaseFailed() {
        XicAboutActivity about = StartTest.openAbout(openMain());
        about.findViewById(R.id.ll_remove_ad).performClick();
        buyRemoveAds();

        assertEquals(app.getString(R.string.purchase_failed), dialogTitle());
        assertFalse(record().getBoolean("removeAds", false));
        assertEquals(View.VISIBLE, about.findViewById(R.id.ll_remove_ad).getVisibility());
    }

    @Test
    public void removeAdsOfferOnResultScreenCancelledSaysSo() throws Exception {
        // Two interstitials seen: the result screen offers removing ads once.
        record().edit().putInt("removeAdState", 2).commit();
        // A product is offered but no purchase is queued, so the billing flow ends cancelled and
        // shows a toast instead of a dialog.
        offer(REMOVE_ADS);
        ShortcutPickerTest way = new ShortcutPickerTest();
        way.installApps();
        Intent result = way.reachResult(MainActivity.class, "Beta", "Alpha");
        Robolectric.buildActivity(ResultActivity.class, result).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, record().getInt("removeAdState", 0));
        buyRemoveAds();

        assertEquals(app.getString(R.string.payment_cancelled), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(record().getBoolean("removeAds", false));
    }

    /**
     * A locked paid pack, as PickIconTest reaches a locked one: the pack is listed (see
     * installApps) but not unlocked; main list -> Beta -> the library tab -> the pack's cell,
     * which brings up its unlock dialog.
     */
    private IconPickActivity openLockedPaidPack() throws InterruptedException {
        // Setting only "newUserPack" and never "builtInIconPackFunction" for the pack leaves it
        // locked, so tapping it opens the unlock dialog.
        record().edit().putBoolean("newUserPack" + PACK, true).commit();
        IconPickActivity picker = StartTest.openPicker("Beta");
        StartTest.tapPack(picker, PACK);
        idle();
        assertEquals(app.getString(R.string.advanced_icon_pack), dialogTitle());
        return picker;
    }

    @Test
    public void paidPackBoughtInUnlockDialogUnlocks() throws Exception {
        offer(PACK_PRODUCT);
        Purchase bought = payNextFor(PACK_PRODUCT);
        openLockedPaidPack();
        // This is the dialog's buy button; four seconds later the queued purchase is complete.
        shownDialog().findViewById(R.id.ll_special_button).performClick();
        idleFor(4);

        assertTrue(bought.isAcknowledged());
        assertEquals(app.getString(R.string.purchase_successful), dialogTitle());
        shownDialog().findViewById(R.id.btn_click).performClick();
        // The clicked success dialog leaves the pack's unlock key stored as true.
        assertTrue(record().getBoolean("builtInIconPackFunction" + PACK, false));
    }

    @Test
    public void bookButtonAfterPackPurchaseOpensTheBookForThatPack() throws Exception {
        offer(PACK_PRODUCT);
        payNextFor(PACK_PRODUCT);
        openLockedPaidPack();
        shownDialog().findViewById(R.id.ll_special_button).performClick();
        idleFor(4);
        Dialog promo = shownDialog();
        // After the purchase the follow-up dialog offers a second button. Clicking it closes the
        // dialog, starts a VIEW intent from the application context and logs an event.
        promo.findViewById(R.id.ll_amazon_button).performClick();

        assertFalse(promo.isShowing());
        // The intent is read from the application shadow because it was started from the
        // application context, not from the picker activity.
        Intent book = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, book.getAction());
        assertEquals("https://links.example/promo", book.getDataString());
        assertTrue(AppsFlyerLib.getLoggedEvents().contains("SHJ1_gotoamazon_click_ok"));
    }

    @Test
    public void paidPackUnlockDialogClosedStaysLockedAndShowsPromo() throws Exception {
        openLockedPaidPack();
        // Closing the unlock dialog without paying must leave the pack locked and lead to a
        // different dialog.
        shownDialog().findViewById(R.id.iv_close).performClick();
        idle();

        assertEquals(app.getString(R.string.wait_a_moment), dialogTitle());
        assertFalse(record().getBoolean("builtInIconPackFunction" + PACK, false));
    }
}
