/*
 * Reacts to buttons of purchase dialogs on the IconPickActivity for one icon pack, chosen by mode.
 * Mode 0 handles cancel: it always logs the event and, for qualifying packs, inflates and shows a
 * promotion dialog whose main button is wired to a new mode-1 instance of this class. Any other
 * mode opens a promotion link in the browser and logs the confirmation. Event names are built from
 * the pack's product id plus a fixed suffix.
 */
package app.ui2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;

import app.listeners.DialogClickListener;
import app.iconpack.PurchaseCatalog;
import app.model.IconPackItem;
import app.purchase.DialogDismissClickListener;
import app.util.AnalyticsTracker;
import app.util.BoundaryProxy;
import app.util2.AppUtils;

public final class PurchaseDialogListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final IconPickActivity activity; // 引用外部 Activity 以访问外部字段与方法
    public final IconPackItem item;
    /**
     * 构造函数，注入外部 Activity 引用
     *
     * @param activity 外部 IconPickActivity 实例
     */
    public PurchaseDialogListener(IconPickActivity activity, IconPackItem item, int i) {
        mode=i;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (mode){
            case 0:
                AppUtils.logAdEvent(AppUtils.getProductId(item) + "_purchase_click_cancel");
                // A promo dialog follows only if the pack is installed (imported), it is a built-in
                // pack, and its id is in purchasedPackIds. Otherwise cancel only logs.
                if (item.isInstalled()) {
                    final IconPackItem iconPackItem = item;
                    if (iconPackItem.isBuiltIn()) {
                        final String packageName = iconPackItem.id;
                        if (PurchaseCatalog.purchasedPackIds.contains(packageName)) {
                            AppUtils.logAdEvent(AppUtils.getProductId(item) + "_gotoamazon_show");
                            // This mode-1 listener is handed to the promotion button, so tapping
                            // it runs the default branch below.
                            final PurchaseDialogListener promoListener = new PurchaseDialogListener(activity, item, 1);
                            final DialogClickListener closeAction = new DialogClickListener(1, item);
                            final View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_shj_book_promote, null, false);
                            int id = R.id.iv_close;
                            // Each required child is looked up in turn, and id is moved to the
                            // next view only after the previous one is found. If iv_close is found
                            // but the button row is missing, id still names that row, so the
                            // exception names exactly the first missing view.
                            final AppCompatImageView appCompatImageView = (AppCompatImageView) BoundaryProxy.findChildViewById(R.id.iv_close, inflate);
                            if (appCompatImageView != null) {
                                id = R.id.ll_amazon_button;
                                final LinearLayout linearLayout = (LinearLayout) BoundaryProxy.findChildViewById(R.id.ll_amazon_button, inflate);
                                if (linearLayout != null) {
                                    id = R.id.tv_content;
                                    // The content text is required to exist but is not changed
                                    // here.
                                    if (((AppCompatTextView) BoundaryProxy.findChildViewById(R.id.tv_content, inflate)) != null) {
                                        id = R.id.tv_no;
                                        final AppCompatTextView appCompatTextView2 = (AppCompatTextView) BoundaryProxy.findChildViewById(R.id.tv_no, inflate);
                                        if (appCompatTextView2 != null) {
                                            id = R.id.tv_title;
                                            final TextView textView = (AppCompatTextView) BoundaryProxy.findChildViewById(R.id.tv_title, inflate);
                                            if (textView != null) {
                                                // The inflated root is cast to CardView; a layout
                                                // with another root type throws ClassCastException.
                                                final CardView cardView = (CardView)inflate;
                                                final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
                                                linearLayout.setOnClickListener(new com.mbridge.msdk.config.dynamic.baseview.cusview.a_2(11, promoListener, dialog));
                                                // The close icon and the tv_no text share one close
                                                // action and differ only by the last argument.
                                                appCompatImageView.setOnClickListener(new DialogDismissClickListener(dialog, closeAction, 0));
                                                appCompatTextView2.setOnClickListener(new DialogDismissClickListener(dialog, closeAction, 1));
                                                textView.setText(R.string.wait_a_moment);
                                                dialog.setContentView(cardView);
                                                // Back press and outside taps cannot close this
                                                // dialog, so it ends only through the listeners
                                                // wired to its views.
                                                dialog.setCancelable(false);
                                                dialog.show();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                            // Reached only when one of the five child views is missing from the
                            // layout.
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
                        }
                    }
                }
                return;
            default:
                // getClass() on the field throws NullPointerException if no activity was passed
                // in, before any link is opened.
                activity.getClass();
                AnalyticsTracker.openUrl(activity, "https://links.example/promo");
                AppUtils.logAdEvent(AppUtils.getProductId(item) + "_gotoamazon_click_ok");
        }
    }
}
