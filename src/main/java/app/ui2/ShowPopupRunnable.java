package app.ui2;

import com.bumptech.glide.Glide;

import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;

/**
 * Posted when the favourite-GIF popup opens: shows the long-pressed GIF in the popup's image.
 */
public final class ShowPopupRunnable implements Runnable {
    public final int kind;
    public final IconPickActivity activity;
    public final GifBean gif;

    public ShowPopupRunnable(IconPickActivity activity, GifBean gif, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.gif = gif;
    }

    @Override
    public final void run() {
        Glide.with(activity).asGif().load(gif.url).into(activity.gifPopupImage);
    }
}
