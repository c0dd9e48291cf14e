/*
 * Glide request listener whose behaviour is chosen by type, with primary and secondary holding the
 * objects that behaviour needs. Type 0 hands a loaded GIF and its file to a runnable on the
 * activity's UI thread. Type 1 plays a GIF once in an image view and posts a callback after its
 * last frame. Any other type records a drawable's size into a bean and releases a waiting latch.
 * Each type also signals its waiter when the load fails.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.callbacks2.ActionRunnable;
import com.bumptech.glide.gifdecoder.GifDecoder;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import ads2.GifSaver;

import java.io.File;
import java.util.concurrent.CountDownLatch;

public final class GifLoadListener implements RequestListener {

    public final int type;
    public final Object primary;
    public final Object secondary;

    /**
     * Field roles by type: 1 expects an image view as primary and a Runnable as secondary; values
     * above 1 expect a CountDownLatch as primary and a GifBean as secondary.
     */
    public GifLoadListener(int type, Object primary, Object secondary) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Builds the type 0 listener, with the target file as primary and the activity as secondary.
     */
    public GifLoadListener(IconPickActivity activity, File file) {
        this.type = 0;
        this.secondary = activity;
        this.primary = file;
    }

    @Override
    public final boolean onResourceReady(Object object, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        switch (this.type) {
            case 0:
                final GifDrawable gifDrawable = (GifDrawable) object;
                Activity currentActivity = (IconPickActivity) this.secondary;
                File savedFile = (File) this.primary;
                // The work runs on the UI thread. Breaking out returns true, which in Glide's
                // contract means the listener handled the resource and the target is not updated.
                currentActivity.runOnUiThread(new com.mbridge.msdk.config.dynamic.binddata.wrapper.f_2(28, this, savedFile, gifDrawable));


                break;
            case 1:
                GifDrawable gifDrawable_1 = (GifDrawable) object;
                Runnable runnable = (Runnable) this.secondary;
                View view = (AppCompatImageView) this.primary;
                // A loop count of 1 plays the animation once, so the delay computed below matches
                // a single pass.
                gifDrawable_1.setLoopCount(1);
                GifDecoder decoder;
                int delay;
                try {
                    if (!gifDrawable_1.isRunning()) {
                        gifDrawable_1.start();
                    }
                    Object state = gifDrawable_1.getConstantState();
                    if (state == null) {
                        return false;
                    }
                    // The decoder is reached by reflection, through the constant state's
                    // frameLoader field and then its gifDecoder field, looked up by name.
                    Object frameLoader = GifSaver.getField(state, "frameLoader");
                    if (frameLoader != null) {
                        Object obj_ = GifSaver.getField(frameLoader, "gifDecoder");
                        if (obj_ != null) {
                            if (obj_ instanceof GifDecoder) {
                                decoder = (GifDecoder) obj_;

                                // Frame delays are summed and used as milliseconds. For example,
                                // delays of 100, 100 and 50 give 250, then 550 with the margin. An
                                // index at or past the frame count adds -1.
                                delay = 0;
                                for (int i = 0; i < gifDrawable_1.getFrameCount(); ++i) {
                                    int dur = decoder.getDelay(i);
                                    delay += dur;
                                }
                                // run the callback once the whole animation has played, plus a short margin
                                delay += 300;
                                view.postDelayed(runnable, delay);
                            } else {
                                // If the field holds no decoder, no frame timing is available and
                                // the callback is posted at once.
                                view.post(runnable);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any reflection or playback failure still posts the callback, so the caller
                    // carries on.
                    view.post(runnable);
                }
                // Returning false lets Glide place the drawable on the target as usual.
                return false;
            default:
                Drawable drawable = (Drawable) object;
                GifBean bean = (GifBean) this.secondary;
                // dims needs at least two slots: index 0 takes the width and index 1 the height,
                // both intrinsic sizes, which Android reports as -1 for a drawable without one.
                bean.dims[0] = drawable.getIntrinsicWidth();
                bean.dims[1] = drawable.getIntrinsicHeight();
                ((CountDownLatch) this.primary).countDown();
                // Counting down wakes the thread waiting on the latch. Returning true keeps Glide
                // from placing the drawable on a target.
                return true;
        }
        return true;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        switch (this.type) {
            case 0:
                final Activity currentActivity = (IconPickActivity) this.secondary;
                // A failure is also handled on the UI thread, through a runnable that is given
                // this listener.
                currentActivity.runOnUiThread(new ActionRunnable(16, this));

                break;
            // Posting the callback on failure too means it runs whether or not the GIF loaded.
            case 1:
                ((AppCompatImageView) this.primary).post((Runnable) this.secondary);
                break;
            // The latch is released on failure as well, so the waiter is not left blocked, and the
            // bean's dims keep their previous values.
            default:
                ((CountDownLatch) this.primary).countDown();
                // Returning false leaves the failure to Glide's normal handling.
                return false;
        }
        return true;
    }


}
