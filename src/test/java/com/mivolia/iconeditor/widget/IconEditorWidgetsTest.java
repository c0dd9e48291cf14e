/*
 * Exercises the editor widgets on their own, with no activity: IconEditor's turn and its
 * completion callback, the attacher's bookkeeping after a scale and a translate, and
 * LineColorPicker's change reports and lookup of the swatch under a touch. TurningBitmapShadow is
 * installed so that matrix copies of bitmaps keep their turned size and pixels under Robolectric.
 */
package com.mivolia.iconeditor.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.mivolia.iconeditor.widget.color.LineColorPicker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import u9.o_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = TurningBitmapShadow.class)
public class IconEditorWidgetsTest {
  @Test
  public void rotateTurnsTheShownBitmapAndKeepsTheAngle() throws InterruptedException {
    IconEditor editor = new IconEditor(RuntimeEnvironment.getApplication());
    Bitmap bitmap = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
    editor.setSrcBitmap(bitmap);
    editor.setImageBitmap(bitmap);
    final int[] ran = {0};
    // rotate(-90) stores the angle as 270, not -90, and runs the callback once when the turn is
    // done.
    editor.rotate(-90, () -> ran[0]++);
    for (int i = 0; i < 200 && ran[0] == 0; i++) idle();
    assertEquals(270, editor.getRotateAngle());
    assertEquals(1, ran[0]);
    Bitmap shown = ((BitmapDrawable) editor.getDrawable()).getBitmap();
    // A 30x10 bitmap turned a quarter becomes 10x30.
    assertEquals(10, shown.getWidth());
    assertEquals(30, shown.getHeight());
    // Turning back by +90 from 270 wraps to 0.
    editor.rotate(90, () -> ran[0]++);
    for (int i = 0; i < 200 && ran[0] == 1; i++) idle();
    assertEquals(0, editor.getRotateAngle());
  }

  private static void idle() throws InterruptedException {
    // Sleeps 5 ms before running the looper so work on other threads can post its results; callers
    // allow up to 200 rounds.
    Thread.sleep(5);
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void attacherTracksScaleAndOffset() {
    IconEditor editor = new IconEditor(RuntimeEnvironment.getApplication());
    editor.setImageBitmap(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
    o_2 attacher = editor.getAttacher();
    List<Float> drags = new ArrayList<>();
    editor.setOnViewDragListener((dx, dy) -> drags.add(dx));
    // scale(2, 10, 0) zooms about focus (10, 0), moving x to 10 - 10 * 2 = -10 and leaving y at 0;
    // translate(3, 4) then gives -7 and 4, the values asserted below.
    attacher.scale(2f, 10f, 0f);
    attacher.translate(3f, 4f);
    assertEquals(2f, attacher.C, 0f);
    assertEquals(-7f, attacher.A, 1e-4f);
    assertEquals(4f, attacher.B, 1e-4f);
    float[] values = new float[9];
    attacher.n.getValues(values);
    assertEquals(-7f, values[2], 1e-4f);
    assertEquals(4f, values[5], 1e-4f);
    // The scale and the translate together produce one drag callback.
    assertEquals(1, drags.size());
  }

  @Test
  public void colorPickerReportsChangesOnly() {
    LineColorPicker picker = new LineColorPicker(RuntimeEnvironment.getApplication());
    picker.setColors(new int[]{0, 0xFFFF0000, 0xFF00FF00});
    List<Integer> seen = new ArrayList<>();
    picker.setOnColorChangedListener(seen::add);
    picker.setSelectedColor(0xFFFF0000);
    // Setting the same colour again reports nothing, and switching to 0 reports again: three
    // calls, two changes.
    picker.setSelectedColor(0xFFFF0000);
    picker.setSelectedColor(0);
    assertEquals(2, seen.size());
    assertEquals(0, picker.getColor());
    picker.layout(0, 0, 300, 40);
    // With a 300-pixel layout, each of the three swatches is 100 wide, so x 250 falls in swatch 2
    // and x 0 in swatch 0.
    assertEquals(2, picker.colorIndexAt(250));
    assertTrue(picker.colorIndexAt(0) == 0);
  }
}
