/*
 * Adapts a Glide request listener so subclasses only see a ready resource. onBitmapReady runs
 * inside onResourceReady, before Glide hands the resource to its target.
 */
package callback;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener that hands a loaded resource to onBitmapReady; a failed load is
 * left to Glide.
 */
public abstract class ResultCallback implements RequestListener<Object> {

    public abstract void onBitmapReady(Object resource);

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        onBitmapReady(resource);
        // Returning false lets Glide go on and set the resource on the target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        return false;
    }
}
