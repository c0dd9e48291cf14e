/*
 * Listener for IconEditActivity's editor that handles the saved result, picker taps, colour
 * changes and pan or zoom gestures. onResult always finishes the activity, and when a file exists
 * it first sets a result intent with the image path and the applied shape, effect, colour and
 * rotation. The other callbacks write the selection and editor transform into activity fields that
 * onResult and LayoutChangeListener later read.
 */
package app.iconedit;

import android.content.Intent;

import com.mivolia.iconeditor.ui.IconEditActivity;
import com.mivolia.iconeditor.widget.color.OnColorChangedListener;

import java.io.File;

import app.listener.ResultListener;

import mask.PlainMask;

import u9.o_2;

public final class IconEditResultCallback implements ResultListener, u9.f_2, u9.h_2, OnColorChangedListener {

    public final int type;
    public final IconEditActivity activity;

    public IconEditResultCallback(IconEditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    public void onResult(final Object file) {
        File file1 = (File) file;
        // A null file means the save failed, so the activity closes without setting a result.
        if (file1 == null) {
            activity.finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("IMAGE_PATH", file1.getPath());
        // Shape position to result shape code
        int intExtra = 0;
        // Shape positions map 0→1, 1→2, 3→3 and 4→4. Position 2 and any unlisted position give 0.
        switch (activity.appliedShapePosition) {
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
        // Effect positions 1 to 5 keep their value. Anything else, including 0 or a negative
        // position, becomes 0.
        switch (activity.appliedEffectPosition) {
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
        // The rotation is read from the editor at save time, not from a stored field.
        intent.putExtra("IMAGE_ROTATE", activity.binding.ieEditor.getRotateAngle());
        activity.setResult(0, intent);
        activity.finish();
    }

    /**
     * A picker row was tapped: type 0 is the effect picker, any other type the shape picker.
     */
    public void onItemClick(int position) {
        if (type == 0) {
            activity.onEffectClicked(position);
            return;
        }
        activity.selectShape(position);
        // A mask value of 0 for a position means no shape, so a PlainMask(0) is set instead of a
        // mask id.
        int mask = IconEditActivity.shapeMasks.get(position);
        if (mask == 0) {
            activity.binding.mvIcon.setMask(new PlainMask(0));
        } else {
            activity.binding.mvIcon.setMask(mask);
        }
    }

    /**
     * Tints the editor image; colour 0 (transparent) removes the tint.
     */
    @Override
    public void onColorChanged(int color) {
        activity.selectedColor = color;
        activity.binding.ieEditor.setTint(color);
    }

    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        keepEditorState();
    }

    @Override
    public void onDrag(float dx, float dy) {
        keepEditorState();
    }

    // Keeps the activity's editor scale and offset (in pixels at editorSize width) in step with the
    // editor.
    private void keepEditorState() {
        // Called on every scale or drag event so the stored state is current whenever a resize
        // occurs.
        o_2 attacher = activity.binding.ieEditor.getAttacher();
        // The width is saved with the offsets so LayoutChangeListener can rescale them when the
        // editor width changes.
        activity.editorSize = activity.binding.ieEditor.getWidth();
        activity.editorScale = attacher.C;
        activity.editorDx = attacher.A;
        activity.editorDy = attacher.B;
    }
}
