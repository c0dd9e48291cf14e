/*
 * Runs one view action chosen by mode. Mode 0 shows the soft keyboard with SHOW_IMPLICIT, and any
 * mode other than 0, 1 or 2 shows it with no flags. Modes 1 and 2 find child image views by id and
 * rewrite their layout heights from the banner drawable's intrinsic size and the display width
 * less 52 dp. Mode 2 reads the icon view's current height, so that view needs to have been laid
 * out for the icon to be placed as intended.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import io.beldato.xiconchanger.R;
import app.util.DensityUtils;

/**
 * Runs one of several view actions selected by {@code mode}: showing the soft keyboard
 * or resizing banner images to the screen width.
 */
public final class ViewActionRunnable implements Runnable {

    public final int mode;
    public final View view;

    public ViewActionRunnable(int mode, View view) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                break;
            case 1:
                ImageView bannerView = view.findViewById(R.id.iv_banner);
                ImageView phoneView = view.findViewById(R.id.iv_phone);
                Drawable bannerDrawable = bannerView.getDrawable();

                // The usable width is the display width in pixels minus a fixed 52 dp.
                int screenW = (int) (view.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(view.getContext(), 52));
                int w = bannerDrawable.getIntrinsicWidth();
                int h = bannerDrawable.getIntrinsicHeight();
                // The 12 dp is added to the drawable width before dividing, e.g. width 1000,
                // drawable 500x250 and 12 dp = 24 px give 1000*250/524, about 477.
                int resultH = (int) (screenW * ((float) h / ((float) w + DensityUtils.dpToPx(view.getContext(), 12))));
                ViewGroup.LayoutParams params = bannerView.getLayoutParams();
                // 20 dp is added to the computed height before it is applied.
                params.height = (int) (resultH + DensityUtils.dpToPx(view.getContext(), 20));
                bannerView.setLayoutParams(params);
                // Both image views get this same LayoutParams object, so they share one height and
                // any later edit to it affects both.
                phoneView.setLayoutParams(params);
                break;
            case 2:
                ImageView bannerView2 = view.findViewById(R.id.iv_banner);
                Drawable drawable = bannerView2.getDrawable();
                int screenW2 = (int) (view.getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(view.getContext(), 52));
                // Height scales with width at the drawable's aspect ratio, e.g. 800x400 at width
                // 1000 gives 500.
                int imageResultHeight = (int) (drawable.getIntrinsicHeight() * 1F / drawable.getIntrinsicWidth() * screenW2);
                ViewGroup.LayoutParams layoutParams = bannerView2.getLayoutParams();
                layoutParams.height = imageResultHeight;
                bannerView2.setLayoutParams(layoutParams);

                // Center the icon vertically on the banner's bottom edge
                View fabView = view.findViewById(R.id.iv_icon);
                RelativeLayout.LayoutParams fabLayoutParams = (RelativeLayout.LayoutParams) fabView.getLayoutParams();
                // With a 120 px icon and a 500 px banner, the top margin is 440. If the icon has
                // no height yet, it starts exactly at the banner edge.
                fabLayoutParams.topMargin = (int) (imageResultHeight - fabView.getHeight() / 2f);
                fabView.setLayoutParams(fabLayoutParams);
                break;
            default:
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .showSoftInput(view, 0);
                break;
        }
    }
}
