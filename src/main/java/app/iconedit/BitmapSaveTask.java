/*
 * Background save task that writes a bitmap with AnalyticsTracker.saveBitmap, returns the file or
 * null on IOException, and delivers an outcome in setResult. Type 0 reports to the
 * IconEditResultCallback held as the payload of its BitmapProcessCallback owner. Other types
 * report through an IconBitmapCallback owner, and only while the pick activity's UI is available.
 */
package app.iconedit;

import android.graphics.Bitmap;

import callback.ResultCallback;

import io.beldato.xiconchanger.activity.IconPickActivity;

import java.io.File;
import java.io.IOException;

import app.ui2.IconBitmapCallback;

import support.AbstractResultHolder;

import app.util.AnalyticsTracker;

public final class BitmapSaveTask extends AbstractResultHolder {
    public final int type;
    public final ResultCallback callbackOwner;
    public final Bitmap bitmap;
    public final File file;

    public BitmapSaveTask(ResultCallback callbackOwner, Bitmap bitmap, File file, int i) {
        this.type = i;
        this.callbackOwner = callbackOwner;
        this.bitmap = bitmap;
        this.file = file;
    }

    @Override
    public final Object getResult() {
        try {
            switch (this.type) {
                case 0:
                    File file = this.file;
                    AnalyticsTracker.saveBitmap(this.bitmap, this.file);
                    return file;
                default:
                    AnalyticsTracker.saveBitmap(this.bitmap, this.file);
                    return this.file;
            }
        } catch (IOException unused) {
            // Both types turn a failed write into null instead of propagating the IOException.
            return null;
        }
    }

    @Override
    public final void setResult(Object file) {
        // Each branch casts callbackOwner to the class its type expects, so a type and owner
        // mismatch throws ClassCastException.
        switch (this.type) {
            case 0:
                File file2 = (File) file;
                ((IconEditResultCallback) ((BitmapProcessCallback) this.callbackOwner).payload).onResult(this.file);
                return;
            default:
                File file3 = (File) file;
                IconBitmapCallback iconBitmapCallback = (IconBitmapCallback) this.callbackOwner;
                IconPickActivity iconPickActivity = iconBitmapCallback.activity;
                // When the UI is unavailable the result is dropped and the callback never runs.
                if (!iconPickActivity.isUiUnavailable()) {
                    iconBitmapCallback.callback.onResult(file3);
                    return;
                }
                return;
        }
    }
}
