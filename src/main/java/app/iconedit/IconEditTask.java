/*
 * Runnable with five IconEditActivity jobs selected by type. Type 0 gives the colour-pick
 * background a checkerboard, 1 places the hint and starts the 800 ms intro animation that shrinks
 * the lit area onto the editor frame, and 2 shows the progress bar while an effect is loading.
 * Type 3 records that the editor has been entered and loads the banner ad, and any other type
 * posts a TouchAreaExpander for the editor. Type 1 also registers ActivityCleanup type 0 so the
 * animator is cancelled on release.
 */
package app.iconedit;

import android.content.Context;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.View;
import android.view.ViewGroup;

import binding.IconEditViews;

import com.mivolia.iconeditor.ui.IconEditActivity;

import support.ActionBarBackgroundDrawable;
import support.TouchAreaExpander;

public final class IconEditTask implements Runnable {
    public final int type;
    public final IconEditActivity activity;

    public IconEditTask(IconEditActivity iconEditActivity, int i) {
        this.type = i;
        this.activity = iconEditActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Checkerboard background for the preview frame
                IconEditActivity iconEditActivity = this.activity;
                int width = iconEditActivity.binding.vColorPickBg.getWidth();
                ActionBarBackgroundDrawable drawable = new ActionBarBackgroundDrawable(1);
                // Converts 4 dp to whole pixels with rounding. At density 2.75 this is (int) 11.5
                // = 11, so the tile is 22×22.
                int applyDimension = (int) (4.0f * iconEditActivity.getResources().getDisplayMetrics().density + 0.5f);
                Paint paint = new Paint();
                drawable.target = paint;
                Bitmap createBitmap = Bitmap.createBitmap(applyDimension * 2, 2 * applyDimension, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                Paint paint2 = new Paint();
                // paint2's colour fills the top-left and bottom-right cells and white (-1) the
                // other two. With REPEAT tiling in both directions this forms a checkerboard.
                paint2.setColor(-3355444);
                canvas.drawRect(0.0f, 0.0f, applyDimension, applyDimension, paint2);
                canvas.drawRect(applyDimension, applyDimension, applyDimension * 2, applyDimension * 2, paint2);
                Paint paint3 = new Paint();
                paint3.setColor(-1);
                canvas.drawRect(applyDimension, 0.0f, applyDimension * 2, applyDimension, paint3);
                canvas.drawRect(0.0f, applyDimension, applyDimension, applyDimension * 2, paint3);
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                ((Paint) drawable.target).setShader(new BitmapShader(createBitmap, tileMode, tileMode));
                // The bounds are a square of the view's width, so the view's height is not used.
                drawable.setBounds(new Rect(0, 0, width, width));
                iconEditActivity.binding.vColorPickBg.setBackground(drawable);
                return;
            case 1:
                IconEditActivity iconEditActivity2 = this.activity;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) iconEditActivity2.binding.llHint.getLayoutParams();
                // Places the hint 24 dp below the bottom of the editor frame.
                marginLayoutParams.topMargin = (int) (iconEditActivity2.getResources().getDisplayMetrics().density * 24.0f + 0.5f + iconEditActivity2.binding.flEditorBound.getBottom());
                iconEditActivity2.binding.llHint.setLayoutParams(marginLayoutParams);
                // Top and left are the frame's own edges, but the right and bottom values are
                // insets from the overlay's far edges, and the bottom inset gets 16 dp extra. For
                // example, an overlay 1080 wide with the frame's right edge at 980 gives a right
                // inset of 100.
                int top = iconEditActivity2.binding.flEditorBound.getTop() + 0;
                int height = iconEditActivity2.binding.slImageEditHint.getHeight() - iconEditActivity2.binding.flEditorBound.getBottom();
                int applyDimension2 = (int) (iconEditActivity2.getResources().getDisplayMetrics().density * 16.0f + 0.5f + height);
                int left = iconEditActivity2.binding.flEditorBound.getLeft() + 0;
                int width2 = iconEditActivity2.binding.slImageEditHint.getWidth() - iconEditActivity2.binding.flEditorBound.getRight();
                Rect rect = new Rect();
                ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                iconEditActivity2.animator = ofFloat;
                ofFloat.setDuration(800L);
                iconEditActivity2.animator.addListener(new LightAreaAnimatorListener(iconEditActivity2, 0));
                // LightAreaUpdater scales these four values by the animated fraction on every
                // frame.
                iconEditActivity2.animator.addUpdateListener(new LightAreaUpdater(iconEditActivity2, left, top, width2, applyDimension2, rect));
                iconEditActivity2.animator.start();
                iconEditActivity2.addLifecycleCallback(new ActivityCleanup(iconEditActivity2, 0));
                return;
            case 2:
                IconEditActivity iconEditActivity3 = this.activity;
                // This only shows the bar. It never hides it.
                if (iconEditActivity3.effectLoading) {
                    iconEditActivity3.binding.pbWait.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            case 3:
                IconEditActivity iconEditActivity4 = this.activity;
                // apply() writes the preference asynchronously, so the flag is committed without
                // blocking the UI thread.
                iconEditActivity4.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST_ENTER_ICON_EDITOR", false).apply();
                iconEditActivity4.loadBannerAd();
                return;
            default:
                IconEditViews views = this.activity.binding;
                View view = views.ieEditor;
                // Posting defers the expander until the editor's message queue runs, after the
                // pending layout.
                view.post(new TouchAreaExpander(view, views.flEditorBound, 0));
                return;
        }
    }
}
