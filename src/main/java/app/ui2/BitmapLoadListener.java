package app.ui2;

import android.graphics.Bitmap;

import io.beldato.xiconchanger.activity.IconPickActivity;

import app.callbacks2.RunnableDispatcher;

public final class BitmapLoadListener implements k6.f_2 {

    public BitmapLoadListener(PackIconLoadTask task) {
        this.owner = task;
    }

    public final PackIconLoadTask owner;


    /**
     * The bitmap is handed on through runOnUiThread, so views are touched only on the UI thread.
     * Both callbacks return false.
     */
    @Override
    public final boolean a(Object obj) {
        Bitmap bitmap = (Bitmap) obj;

        this.owner.activity
                .runOnUiThread(new RunnableDispatcher(
                        22,
                        this
                        , bitmap
                ));

        return false;
    }

    @Override
    public final boolean c(v5.t_2 error) {
        int ACTIVITY_ID = IconPickActivity.activityId;
        return false;
    }
}
