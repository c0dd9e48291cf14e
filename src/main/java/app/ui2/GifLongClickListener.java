/*
 * Handles long presses in two list screens, picking behaviour from the mode given at construction.
 * In mode 0 it freezes the pressed GIF thumbnail, records it and a follow-up action on the
 * IconPickActivity, builds that activity's favourite-GIF popup the first time, and posts work that
 * shows the popup. Any other mode reads the pressed row's holder and may switch the
 * IconStoreActivity into edit mode. The popup and its views live on the activity, so one popup is
 * built once and reused for every later long press.
 */
package app.ui2;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.activity.IconStoreActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;

import app.callbacks2.ActionRunnable;
import app.callbacks2.RunnableDispatcher;
import qp.BaseListAdapter;
import app.base.BaseListViewHolder;
import app.ui.TouchInterceptor;
import app.util.ItemHolderRef;
import app.util.compat.DisplayUtil;

public final class GifLongClickListener implements View.OnLongClickListener {

    public final int mode;
    public final BaseListAdapter owner;
    public final View view;
    public final Object data;

    public GifLongClickListener(BaseListAdapter adapter, View fromView, Object fromData, int mode) {
        this.mode = mode;
        this.owner = adapter;
        this.view = fromView;
        this.data = fromData;
    }

    @Override
    public final boolean onLongClick(View v) {
        // Mode 0 expects owner to be a MultiTypeAdapter hosted by an IconPickActivity, view to be
        // an ImageView and data to be a GifBean; any other mode expects data to be a list view
        // holder and the adapter's holderRef to target an IconStoreActivity. A mismatch fails with
        // ClassCastException.
        switch (mode) {
            case 0:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) owner;
                ImageView imageView = (ImageView) view;
                GifBean bean = (GifBean) data;
                IconPickActivity activity = (IconPickActivity) multiTypeAdapter.host;
                Drawable drawable = imageView.getDrawable();
                // Only an animated Glide GIF is stopped; a static drawable or an empty view passes
                // through untouched.
                if (drawable != null && (drawable instanceof GifDrawable)) {
                    ((GifDrawable) drawable).stop();
                }
                // The selected bean and this runnable are stored on the activity before the popup
                // is shown, so the popup's buttons and dismiss listener can read them from there.
                ActionRunnable actionRunnable = new ActionRunnable(15, imageView);
                activity.selectedGif = bean;
                activity.actionRunnable = actionRunnable;
                // The popup is built only while the activity has none, so its buttons, listeners
                // and measured size are set up once and then reused.
                if (activity.popupWindow == null) {
                    activity.popupContentView = LayoutInflater.from(activity).inflate(R.layout.pop_favorite_gif, new FrameLayout(activity), false);
                    DisplayMetrics displayMetrics = DisplayUtil.displayMetrics;
                    if (displayMetrics != null) {
                        // AT_MOST with the screen size lets the content size itself but never
                        // exceed the display, and the measured size then becomes the fixed popup
                        // size.
                        int widthSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.AT_MOST);
                        DisplayMetrics heightMetrics = DisplayUtil.displayMetrics;
                        if (heightMetrics == null) {
                            // DisplayUtil.displayMetrics must be set before the first long press;
                            // otherwise the popup is never built and this throws.
                            throw new NullPointerException("Place init DisplayUtil");
                        }
                        activity.popupContentView.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(heightMetrics.heightPixels, View.MeasureSpec.AT_MOST));
                        activity.popupX = activity.popupContentView.getMeasuredWidth();
                        activity.popupY = activity.popupContentView.getMeasuredHeight();
                        activity.popupImageView = (ImageView) activity.popupContentView.findViewById(R.id.iv_gif);
                        activity.popupArrowView = activity.popupContentView.findViewById(R.id.v_pop_angle);
                        activity.popupAnchorView = activity.popupContentView.findViewById(R.id.v_pop_fix_line);
                        activity.popupContentView.findViewById(R.id.btn_move_front).setOnClickListener(new IconPickClickListener(activity, 6));
                        activity.popupContentView.findViewById(R.id.btn_delete).setOnClickListener(new IconPickClickListener(activity, 7));
                        // The last argument makes the popup focusable, so it takes key and touch
                        // focus while shown.
                        activity.popupWindow = new PopupWindow(activity.popupContentView, activity.popupX, activity.popupY, true);
                        activity.popupWindow.setBackgroundDrawable(new ColorDrawable(activity.getColor(R.color.colorTransparent)));
                        activity.popupWindow.setAnimationStyle(android.R.anim.fade_in);
                        activity.popupWindow.setTouchable(true);
                        activity.popupWindow.setTouchInterceptor(new TouchInterceptor(2));
                        activity.popupWindow.setOnDismissListener(new IconPickDismissListener(activity));
                    } else {
                        throw new NullPointerException("Place init DisplayUtil");
                    }
                }
                // Posting defers the show until the popup image view's queue runs, after the
                // current long-press handling has returned.
                activity.popupImageView.post(new ShowPopupRunnable(activity, bean, 1));
                imageView.post(new RunnableDispatcher(19, activity, imageView));
                // Returning true marks the long press as consumed, so no click is delivered for
                // the same gesture.
                return true;
            default:
                RecyclerView.ViewHolder viewHolder = (BaseListViewHolder) data;
                ItemHolderRef holderRef = owner.holderRef;
                int adapterPosition = viewHolder.getAdapterPosition();
                IconStoreActivity iconStoreActivity = (IconStoreActivity) holderRef.target;
                // The first row is skipped unless the store is in its empty state, and nothing
                // happens if edit mode is already on. For example, position 0 with emptyState
                // false does nothing, while position 3 with editMode false enters edit mode.
                if ((iconStoreActivity.emptyState || adapterPosition != 0) && !iconStoreActivity.editMode) {
                    iconStoreActivity.enterEditMode();
                }
                return true;
        }
    }
}
