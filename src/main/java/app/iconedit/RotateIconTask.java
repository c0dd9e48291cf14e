/*
 * Image job for the icon editor. getResult rotates the source bitmap by the editor view's current
 * angle and runs the owner's ImageFilter payload on the rotated copy. setResult then clears the
 * loading flag, hides the progress bar, shows the filtered bitmap in the editor and marks the
 * effect idle.
 */
package app.iconedit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import image.effect.ImageFilter;
import support.AbstractResultHolder;

public final class RotateIconTask extends AbstractResultHolder {
    public final Bitmap bitmap;
    public final BitmapProcessCallback owner;

    public RotateIconTask(BitmapProcessCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void setResult(Object result) {
        final Bitmap bitmap = (Bitmap) result;
        owner.activity.effectLoading = false;
        owner.activity.binding.pbWait.setVisibility(View.GONE);
        owner.activity.binding.ieEditor.setImageBitmap(bitmap);
        owner.activity.effectIdle = true;
    }

    @Override
    public Object getResult() {
        Matrix matrix = new Matrix();
        matrix.setRotate(owner.activity.binding.ieEditor.getRotateAngle());
        // Rotating through a matrix gives a bitmap sized to the rotated bounds, and the true flag
        // filters it for smoother edges.
        Bitmap bitmap = Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), matrix, true);

        return ((ImageFilter) owner.payload).apply2(bitmap);
    }
}
