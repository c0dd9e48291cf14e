/*
 * One-shot layout listener whose behaviour is chosen by type. Type 0 restores IconEditActivity's
 * saved editor scale and offsets after the editor is resized, then removes itself. Other types
 * forward the view to an x1_2 target, and any Throwable from that call is caught and passed to
 * a0_2.U.
 */
package app.iconedit;

import android.graphics.Matrix;
import android.view.View;

import com.mivolia.iconeditor.ui.IconEditActivity;
import com.ironsource.adqualitysdk.sdk.StringFog;

import ads.bridge.a0_2;
import ads.bridge.x1_2;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int type;
    public final Object target;

    public LayoutChangeListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.type) {
            case 0:
                IconEditActivity iconEditActivity = (IconEditActivity) this.target;
                // Scale the saved offsets to the new view width
                float f2 = (i3 - i) * 1.0f / iconEditActivity.editorSize;
                u9.o_2 attacher = iconEditActivity.binding.ieEditor.getAttacher();
                float f3 = iconEditActivity.editorScale;
                float f4 = iconEditActivity.editorDx * f2;
                float f5 = iconEditActivity.editorDy * f2;
                Matrix matrix = attacher.n;
                // Resetting first and translating after scaling keeps the offsets in view pixels,
                // unaffected by the scale.
                matrix.reset();
                matrix.setScale(f3, f3);
                matrix.postTranslate(f4, f5);
                // The attacher's fields are set to the same values as the matrix, so the state
                // that IconEditResultCallback later reads back matches the restored transform.
                attacher.C = f3;
                attacher.A = f4;
                attacher.B = f5;
                attacher.D = false;
                attacher.a();
                // Removing itself means the restore runs once, not on every later layout pass.
                iconEditActivity.binding.ieEditor.removeOnLayoutChangeListener(this);
                return;
            case 1:
                throw null;
            default:
                try {
                    ((x1_2) this.target).i(view);
                    return;
                } catch (Throwable th) {
                    a0_2.U(th, StringFog.decrypt("", ""), false, StringFog.decrypt("", ""));
                    return;
                }
        }
    }
}
