/*
 * A runnable that either starts the gif preview screen or fills and shows the popup, depending on
 * kind.
 */
package app.ui2;

import android.content.Intent;
import android.view.Gravity;

import com.bumptech.glide.Glide;

import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.activity.IconPickPreviewGifActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;

/**
 * Kind 0 opens the full preview of a gif (request code 4); kind 1 shows the favorite-gif popup
 * with that gif, whose buttons act on IconPickActivity.selectedGif.
 */
public final class ShowPopupRunnable implements Runnable {
    public final IconPickActivity activity;
    public final GifBean bean;
    public final int kind;

    public ShowPopupRunnable(IconPickActivity activity, GifBean bean, int kind) {
        this.activity = activity;
        this.bean = bean;
        this.kind = kind;
    }

    @Override
    public final void run() {
        IconPickActivity activity = this.activity;
        // It may run after the activity has ended. Glide.with throws for a destroyed activity, and
        // a popup cannot be shown over a closed window, so both kinds stop here.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent(activity, IconPickPreviewGifActivity.class);
                intent.putExtra("gif", this.bean.url);
                intent.putExtra("gifW", this.bean.dims[0]);
                intent.putExtra("gifH", this.bean.dims[1]);
                activity.startActivityForResult(intent, 4);
                return;
            }
            // Every kind other than 0 takes this branch. The image load is tied to the activity's
            // lifecycle, and the popup is centred over the binding root's window.
            default:
                Glide.with(activity).load(this.bean.url).into(activity.popupImageView);
                activity.popupWindow.showAtLocation(activity.binding.root, Gravity.CENTER, 0, 0);
        }
    }
}
