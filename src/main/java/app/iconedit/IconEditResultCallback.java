package app.iconedit;

import android.content.Intent;

import com.mivolia.iconeditor.ui.IconEditActivity;

import java.io.File;

import app.listener.ResultListener;

public final class IconEditResultCallback implements ResultListener, u9.f_2, u9.h_2 {

    public final int type;
    public final IconEditActivity activity;

    public IconEditResultCallback(IconEditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public void onResult(final Object file) {
        File file1 = (File) file;
        if (file1 == null) {
            activity.finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("IMAGE_PATH", file1.getPath());
        // Shape position to result shape code
        int intExtra = 0;
        switch (activity.shapePosition) {
            case 0:
                intExtra = 1;
                break;
            case 1:
                intExtra = 2;
                break;
            case 2:
            default:
                break;
            case 3:
                intExtra = 3;
                break;
            case 4:
                intExtra = 4;
                break;
        }
        intent.putExtra("IMAGE_SHAPE", intExtra);


        int intExtra2 = 0;
        switch (activity.effectPosition) {
            case 1:
                intExtra2 = 1;
                break;
            case 2:
                intExtra2 = 2;
                break;
            case 3:
                intExtra2 = 3;
                break;
            case 4:
                intExtra2 = 4;
                break;
            case 5:
                intExtra2 = 5;
                break;
            default:
                intExtra2 = 0;
                break;
        }
        intent.putExtra("IMAGE_EFFECT", intExtra2);
        intent.putExtra("IMAGE_COLOR", activity.selectedColor);
        intent.putExtra("IMAGE_ROTATE", activity.views.cropImage.getRotateAngle());
        activity.setResult(0, intent);
        activity.finish();
    }
}
