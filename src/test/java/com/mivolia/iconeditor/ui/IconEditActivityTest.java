/*
 * Drives IconEditActivity under Robolectric, from the extras the picker sends to the result intent
 * and the image the editor writes to cache/IconEdit/result. Before each test, a 64-pixel gradient
 * PNG is written to the edit file. Each test then builds an editor intent, opens the editor, acts
 * through row taps, rotate, touch events or the colour picker, confirms, and decodes the result.
 * Work that finishes later, such as loading, effects and turning, is awaited by repeated idle
 * calls until a state flag changes or a round cap is reached. Images are compared pixel by pixel
 * with differing.
 */
package com.mivolia.iconeditor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import com.mivolia.iconeditor.widget.TurningBitmapShadow;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.activity.MainActivity;
import io.beldato.xiconchanger.activity.StartTest;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TurningBitmapShadow.class)
public class IconEditActivityTest {
    /**
     * Edge of the square test image; with a gradient step of 4 a pixel, the last column reaches 63
     * * 4 = 252, which stays within a channel's 0 to 255.
     */
    private static final int SIZE = 64;
    private Application app;
    /**
     * The file the editor reads; every intent built here points IMAGE_PATH at it.
     */
    private File edit;

    /** The picker saves the chosen image to cache/IconEdit/edit before it opens the editor. */
    @Before
    public void writeEditFile() throws IOException {
        app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB of total memory, reported through the ActivityManager shadow before
        // any editor is built.
        memory.totalMem = 4L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        Bitmap source = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // Red rises and blue falls by 4 a column, and green rises by 4 a row: pixel (10,
                // 5) is argb(255, 40, 20, 215). Later checks read the source column back from the
                // red channel.
                source.setPixel(x, y, Color.argb(255, x * 4, y * 4, 255 - x * 4));
            }
        }
        edit = new File(new File(app.getCacheDir(), "IconEdit"), "edit");
        edit.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(edit)) {
            // PNG is lossless, so decoding the file gives back exactly these pixels.
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The extras the picker's editor contract puts on the intent, as IconPickCallback kind 5 gives them. */
    private Intent editorIntent(int type, int shape, int effect, int color, int rotate) {
        Intent intent = new Intent(app, IconEditActivity.class);
        intent.putExtra("IMAGE_TYPE", type);
        intent.putExtra("IMAGE_PATH", edit.getPath());
        intent.putExtra("IMAGE_WIDTH", SIZE);
        intent.putExtra("IMAGE_HEIGHT", SIZE);
        intent.putExtra("IMAGE_SHAPE", shape);
        intent.putExtra("IMAGE_EFFECT", effect);
        intent.putExtra("IMAGE_COLOR", color);
        intent.putExtra("IMAGE_ROTATE", rotate);
        // EDITOR_DX is measured in an editor of this width; on open it is scaled by actual width /
        // 300, as reopenedEditorTakesTheSavedSettings checks.
        intent.putExtra("EDITOR_SIZE", 300);
        intent.putExtra("EDITOR_SCALE", 1f);
        intent.putExtra("EDITOR_DX", 0f);
        intent.putExtra("EDITOR_DY", 0f);
        intent.putExtra("SHORTCUT_LABEL", "Beta");
        intent.putExtra("SHOWED_INTERSTITIAL_AD", false);
        return intent;
    }

    /**
     * Runs the pending main-looper tasks, sleeps 20 ms so work on other threads can post its
     * results, then runs the looper again to deliver them.
     */
    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the bitmap the editor view shows, or null when its drawable is not a BitmapDrawable;
     * this includes a null drawable, since instanceof is false for null.
     */
    private static Bitmap shown(IconEditActivity editor) {
        return editor.binding.ieEditor.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) editor.binding.ieEditor.getDrawable()).getBitmap() : null;
    }

    /** Opens the editor and waits until Glide has decoded the edit file into it and the saved turn and effect are applied. */
    private IconEditActivity open(Intent intent) throws InterruptedException {
        ActivityController<IconEditActivity> controller = Robolectric.buildActivity(IconEditActivity.class, intent);
        IconEditActivity editor = controller.setup().visible().get();
        // Polls for up to 300 rounds, about 6 s of sleep. A selectedEffectPosition of -1 counts as
        // not applied yet, so the loop ends only once an effect position is set and effectIdle is
        // true.
        for (int i = 0; i < 300 && (editor.selectedEffectPosition == -1 || !editor.effectIdle); i++) idle();
        assertNotNull(editor.binding.ieEditor.getSrcBitmap());
        // A positive width means the view has been laid out; touch positions and offset arithmetic
        // in later tests depend on it.
        assertTrue(editor.binding.ieEditor.getWidth() > 0);
        return editor;
    }

    private static void tapRow(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        // Lays the list out 4000 pixels wide at its own height so that the row scrolled to is
        // bound to a view holder; without a layout pass findViewHolderForAdapterPosition returns
        // null and the next line would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + 4000, list.getBottom());
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // A row that is a FrameLayout takes the click on its first child; any other row takes the
        // click itself.
        View clickable = item instanceof android.widget.FrameLayout ? ((android.widget.FrameLayout) item).getChildAt(0) : item;
        clickable.performClick();
        idle();
    }

    /** Taps rotate and waits until the turned image is shown. */
    private static void rotate(IconEditActivity editor) throws InterruptedException {
        editor.findViewById(R.id.iv_rotate).performClick();
        // The angle stays 0 until the turn lands; one tap from 0 gives 270, as
        // rotateTurnsTheResult checks.
        for (int i = 0; i < 300 && editor.binding.ieEditor.getRotateAngle() == 0; i++) idle();
    }

    private static void waitForEffect(IconEditActivity editor) throws InterruptedException {
        // Polls for up to 500 rounds, then fails at the assertion if the effect work never went
        // idle, so a stuck effect is reported here and not as a later pixel mismatch.
        for (int i = 0; i < 500 && !editor.effectIdle; i++) idle();
        assertTrue(editor.effectIdle);
    }

    /** Taps confirm and waits for the editor to finish; returns the result intent. */
    private static Intent confirm(IconEditActivity editor) throws InterruptedException {
        editor.findViewById(R.id.tv_action_btn).performClick();
        for (int i = 0; i < 500 && !editor.isFinishing(); i++) idle();
        assertTrue(editor.isFinishing());
        // The shadow keeps the intent passed to setResult, so it can still be read after finish.
        return shadowOf(editor).getResultIntent();
    }

    private static Bitmap result(Intent data) {
        // The output is written beside the edit file under the name result; a path in any other
        // place fails here, before decoding.
        assertTrue(data.getStringExtra("IMAGE_PATH").endsWith("IconEdit/result"));
        Bitmap bitmap = BitmapFactory.decodeFile(data.getStringExtra("IMAGE_PATH"));
        assertNotNull(bitmap);
        return bitmap;
    }

    /**
     * Counts unequal pixels over the overlap of the two bitmaps only, so extra rows or columns are
     * never counted; callers check sizes separately where that matters.
     */
    private static int differing(Bitmap a, Bitmap b) {
        int n = 0;
        for (int y = 0; y < Math.min(a.getHeight(), b.getHeight()); y++) {
            for (int x = 0; x < Math.min(a.getWidth(), b.getWidth()); x++) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) n++;
            }
        }
        return n;
    }

    @Test
    public void shapeMasksCornersOfTheResult() throws InterruptedException {
        IconEditActivity editor = open(editorIntent(0, 1, 0, 0, 0));
        assertEquals("Beta", editor.binding.tvLabel.getText().toString());
        // Shape extra 1 opens with shape row 0 selected.
        assertEquals(0, editor.selectedShapePosition);
        tapRow(editor.binding.rvShapePicker, 1);
        assertEquals(1, editor.selectedShapePosition);
        Intent data = confirm(editor);
        // Confirming with row 1 selected reports IMAGE_SHAPE 2.
        assertEquals(2, data.getIntExtra("IMAGE_SHAPE", -1));
        Bitmap icon = result(data);
        int w = icon.getWidth(), h = icon.getHeight();
        // Fully transparent corners and a fully opaque centre show that a mask cut the shape out
        // of the image.
        assertEquals(0, Color.alpha(icon.getPixel(0, 0)));
        assertEquals(0, Color.alpha(icon.getPixel(w - 1, h - 1)));
        assertEquals(255, Color.alpha(icon.getPixel(w / 2, h / 2)));
    }

    @Test
    public void effectsChangeThePixelsAndSourceRestoresThem() throws InterruptedException {
        IconEditActivity editor = open(editorIntent(0, 1, 0, 0, 0));
        Bitmap source = shown(editor);
        // Seven effect rows: position 0 gives back the source, and positions 1 to 5 are checked in
        // the loop.
        assertEquals(7, editor.effects.size());
        for (int position = 1; position <= 5; position++) {
            tapRow(editor.binding.rvEffectPick, position);
            waitForEffect(editor);
            assertEquals(position, editor.selectedEffectPosition);
            Bitmap filtered = shown(editor);
            // More than a tenth of the 4096 pixels, that is over 409, must change, so an effect
            // that barely touches the image fails.
            assertTrue("effect " + position, differing(source, filtered) > SIZE * SIZE / 10);
            // The effect item's own transform gives the same look.
            assertEquals(0, differing(filtered, editor.effects.get(position).source.o(source)));
        }
        // The row 0 transform returns a bitmap equal to its input, which is why tapping row 0
        // restores the original pixels.
        assertEquals(source, editor.effects.get(0).source.o(source));
        tapRow(editor.binding.rvEffectPick, 0);
        waitForEffect(editor);
        assertEquals(0, differing(source, shown(editor)));
        tapRow(editor.binding.rvEffectPick, 5);
        waitForEffect(editor);
        // Pixels (7, 7) and (13, 13) both lie in the block that covers 7 to 13 on each axis,
        // because 7 / 7 and 13 / 7 are both 1 in integer division.
        Bitmap pixelated = shown(editor);
        // Pixelate by 7-pixel blocks: a block is one colour.
        assertEquals(pixelated.getPixel(7, 7), pixelated.getPixel(13, 13));
        assertEquals(5, confirm(editor).getIntExtra("IMAGE_EFFECT", -1));
    }

    /** Main list -> Beta's row -> the icon picker, as MainScreenTest does. */
    private IconPickActivity openPickerForBeta() throws InterruptedException {
        // Installs a launcher app labelled Beta and binds the resource service before MainActivity
        // starts, so its list has a row for waitForLabels to find.
        StartTest.installLauncherApp("com.example.beta", "Beta");
        StartTest.bindResService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup().visible().get();
        StartTest.waitForLabels(main, 1);
        return StartTest.openPicker(main, "Beta");
    }

    @Test
    public void confirmedIconBecomesThePendingIconAndTappingItReopensTheEditorWithItsSettings() throws InterruptedException {
        // A new user past the gallery's rewarded gate, as a watched video leaves it; ads have no fill.
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("newUser", true)
                .putBoolean("galleryFunction", true).commit();
        IconPickActivity picker = openPickerForBeta();
        StartTest.photoTab(picker);
        picker.findViewById(R.id.ll_pho_gallery).performClick();
        // The gallery row must start a document picker for a result; the answer is then supplied
        // by hand with a content URI.
        ShadowActivity.IntentForResult picking = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picking.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        // A solid colour lets the centre of the final icon be compared exactly, whatever the zoom
        // or turn.
        photo.eraseColor(0xFF1E88E5);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://com.example.photos/photo/8");
        // The supplier makes a new stream on each open, so the URI can be read more than once.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(picker).receiveResult(picking.intent, Activity.RESULT_OK, new Intent().setData(uri));

        // The picker's editor contract starts the editor; the real editor runs on that intent.
        Intent started = StartTest.startedEditor(picker);
        assertNotNull(started);
        IconEditActivity editor = open(started);
        tapRow(editor.binding.rvShapePicker, 1);
        rotate(editor);
        Intent data = confirm(editor);
        Bitmap masked = result(data);
        // Passes the editor's result code and intent back to the picker, just as the framework
        // would when the editor returns.
        shadowOf(picker).receiveResult(started, shadowOf(editor).getResultCode(), data);
        // The pending icon's bitmap is filled in later, after the picker has handled the result,
        // so this polls until it appears.
        for (int i = 0; i < 300 && picker.pendingIcon.bitmap == null; i++) idle();
        Bitmap icon = picker.pendingIcon.bitmap;
        assertNotNull(icon);
        // Widths are compared first because differing looks only at the overlap.
        assertEquals(masked.getWidth(), icon.getWidth());
        assertEquals(0, differing(masked, icon));
        assertEquals(0, Color.alpha(icon.getPixel(0, 0)));
        assertEquals(0xFF1E88E5, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
        assertTrue(picker.findViewById(R.id.tv_action_btn).isEnabled());

        // Tapping the icon opens the editor again on the saved settings.
        picker.findViewById(R.id.iv_icon).performClick();
        Intent again = StartTest.startedEditor(picker);
        assertNotNull(again);
        assertEquals(2, again.getIntExtra("IMAGE_SHAPE", -1));
        assertEquals(data.getIntExtra("IMAGE_EFFECT", -1), again.getIntExtra("IMAGE_EFFECT", -2));
        assertEquals(data.getIntExtra("IMAGE_COLOR", -1), again.getIntExtra("IMAGE_COLOR", -2));
        // The single rotate tap is saved as 270 and handed back when the editor is reopened.
        assertEquals(270, again.getIntExtra("IMAGE_ROTATE", -1));
        // The editor hands back no zoom or offset, so the picker starts those afresh.
        assertEquals(1f, again.getFloatExtra("EDITOR_SCALE", 0f), 0f);
        assertEquals(0f, again.getFloatExtra("EDITOR_DX", 1f), 0f);
        assertEquals(0f, again.getFloatExtra("EDITOR_DY", 1f), 0f);
        // Shape 2 is the round picker row.
        assertEquals(1, open(again).selectedShapePosition);
    }

    /**
     * Builds a touch event with one finger for each xs entry. Pointer ids run 0, 1 and so on, and
     * every finger is at y 140 with pressure and size 1. The obtain overload with pointer arrays
     * is the one that can express several fingers.
     */
    private static MotionEvent touch(long down, long time, int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            // Every finger shares y 140, and the pinch below is centred at x 140, so the zoom is
            // centred on (140, 140).
            coords[i].y = 140;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, time, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0,
                android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    @Test
    public void zoomAndDragMoveTheCrop() throws InterruptedException {
        IconEditActivity zoomed = open(editorIntent(0, 0, 0, 0, 0));
        View image = zoomed.binding.ieEditor;
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(touch(t, t, MotionEvent.ACTION_DOWN, 40));
        // Second finger down: ACTION_POINTER_DOWN with pointer index 1 shifted into the action's
        // index bits.
        image.dispatchTouchEvent(touch(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 40, 240));
        for (int i = 1; i <= 10; i++) {
            // Each step moves the fingers 10 pixels further apart in opposite directions. Their
            // midpoint stays at x 140 while the span grows from 200 to 400.
            image.dispatchTouchEvent(touch(t, t + 10 + 20 * i, MotionEvent.ACTION_MOVE, 40 - 10 * i, 240 + 10 * i));
        }
        image.dispatchTouchEvent(touch(t, t + 300, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, -60, 340));
        image.dispatchTouchEvent(touch(t, t + 310, MotionEvent.ACTION_UP, -60));
        // Pinched apart about the middle: the image grows, and the editor keeps the zoom.
        float scale = zoomed.binding.ieEditor.getAttacher().C;
        float dx = zoomed.binding.ieEditor.getAttacher().A;
        assertTrue(scale > 1.5f);
        assertEquals(scale, zoomed.editorScale, 0f);
        // Scaling by s about x 140 moves the left edge to 140 - 140 * s; for s = 2 the offset is
        // -140, and the check allows 1 pixel either way.
        assertEquals(140 * (1 - scale), dx, 1f);
        Bitmap close = result(confirm(zoomed));
        // The icon's left edge shows a part further into the image (red grows 4 a pixel).
        int column = (int) ((1.5f - dx) / scale * SIZE / close.getWidth());
        assertEquals(4 * column, Color.red(close.getPixel(1, close.getHeight() / 2)), 8);

        IconEditActivity editor = open(editorIntent(0, 0, 0, 0, 0));
        View view = editor.binding.ieEditor;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // A drag of 140 pixels to the right in two moves of 70; editorDx records the offset in
        // view pixels.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 170, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 240, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_UP, 240, 100, 0));
        assertEquals(140f, editor.editorDx, 0.01f);
        Bitmap icon = result(confirm(editor));
        int w = icon.getWidth();
        // The image moved half a width to the right: its left edge now sits in the middle.
        assertEquals(0, Color.alpha(icon.getPixel(w / 4, w / 2)));
        assertEquals(255, Color.alpha(icon.getPixel(w * 3 / 4, w / 2)));
        assertTrue(Color.red(icon.getPixel(w / 2 + 2, w / 2)) < 20);
    }

    @Test
    public void tintColourFillsTheResult() throws InterruptedException {
        IconEditActivity editor = open(editorIntent(0, 0, 0, 0, 0));
        View picker = editor.binding.lcpColorPicker;
        // Twenty swatches share the picker's width; 1.5 / 20 of the width is the centre of swatch
        // 1, which should be red_500.
        assertEquals(20, editor.colors.length);
        float x = picker.getWidth() * 1.5f / 20;
        long now = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
        // A down and an up at the same spot select the swatch under the touch.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
        int red = app.getColor(R.color.red_500);
        assertEquals(red, editor.selectedColor);
        Intent data = confirm(editor);
        assertEquals(red, data.getIntExtra("IMAGE_COLOR", 0));
        Bitmap icon = result(data);
        // The tint covers the whole result, so the centre pixel equals the chosen colour exactly,
        // not a gradient value.
        assertEquals(red, icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    @Test
    public void rotateTurnsTheResult() throws InterruptedException {
        IconEditActivity editor = open(editorIntent(0, 0, 0, 0, 0));
        // A second editor on the same intent gives the unturned baseline, while the first stays
        // open for the turn; this result is decoded before the later confirm writes the same file
        // again.
        Bitmap before = result(confirm(open(editorIntent(0, 0, 0, 0, 0))));
        int w = before.getWidth(), h = before.getHeight();
        // Red grows from left to right in the edit file.
        assertTrue(Color.red(before.getPixel(w - 4, h / 2)) - Color.red(before.getPixel(3, h / 2)) > 150);
        rotate(editor);
        Intent data = confirm(editor);
        assertEquals(270, data.getIntExtra("IMAGE_ROTATE", -1));
        Bitmap after = result(data);
        // Turned counter-clockwise: the right edge is now at the top.
        assertTrue(Color.red(after.getPixel(w / 2, 3)) - Color.red(after.getPixel(w / 2, h - 4)) > 150);
        assertTrue(Math.abs(Color.red(after.getPixel(3, h / 2)) - Color.red(after.getPixel(w - 4, h / 2))) < 30);
    }

    @Test
    public void reopenedEditorTakesTheSavedSettings() throws InterruptedException {
        int blue = app.getColor(R.color.blue_500);
        // Shape 4, effect 3, a blue tint, zoom 2 and an offset of -30 measured in a 300-pixel
        // editor, as saved from an earlier edit.
        Intent intent = editorIntent(0, 4, 3, blue, 0);
        intent.putExtra("EDITOR_SCALE", 2f);
        intent.putExtra("EDITOR_DX", -30f);
        IconEditActivity editor = open(intent);
        waitForEffect(editor);
        assertEquals(4, editor.selectedShapePosition);
        assertNotNull(editor.binding.mvIcon.getMask());
        assertEquals(3, editor.selectedEffectPosition);
        // Effect 3 is already applied on open, so the shown bitmap differs from the source.
        assertTrue(differing(editor.binding.ieEditor.getSrcBitmap(), shown(editor)) > 0);
        assertEquals(blue, editor.binding.lcpColorPicker.getColor());
        assertEquals(blue, editor.binding.ieEditor.getTint());
        // Zoom and offset come back, the offset scaled from the 300-pixel editor to this one.
        assertEquals(2f, editor.binding.ieEditor.getAttacher().C, 0f);
        // -30 * width / 300: in a 600-pixel editor this gives -60, within 0.01.
        assertEquals(-30f * editor.binding.ieEditor.getWidth() / 300, editor.binding.ieEditor.getAttacher().A, 0.01f);
        Intent data = confirm(editor);
        assertEquals(4, data.getIntExtra("IMAGE_SHAPE", -1));
        assertEquals(3, data.getIntExtra("IMAGE_EFFECT", -1));
        assertEquals(blue, data.getIntExtra("IMAGE_COLOR", 0));
    }

    @Test
    public void backFromGalleryImageAsksToPickAgain() throws InterruptedException {
        // Image type 1 marks a gallery image; going back finishes the editor with PICK_IMAGE_AGAIN
        // set in the result.
        IconEditActivity editor = open(editorIntent(1, 1, 0, 0, 0));
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("PICK_IMAGE_AGAIN", false));
    }

    @Test
    public void firstVisitHintShowsUntilDismissed() throws InterruptedException {
        IconEditActivity editor = open(editorIntent(0, 1, 0, 0, 0));
        assertEquals(View.VISIBLE, editor.binding.slImageEditHint.getVisibility());
        // On the first visit the hint shows and the ad frame is hidden.
        assertEquals(View.GONE, editor.findViewById(R.id.fl_ad).getVisibility());
        // Advances the main looper 1.5 s before dismissing and 1 s after, so delayed tasks for the
        // hint run before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
        editor.binding.fabHideImageEditHint.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, editor.binding.slImageEditHint.getVisibility());
        // Dismissing stores IS_FIRST_ENTER_ICON_EDITOR as false in UserRecord, which is why the
        // next editor opens without the hint.
        assertFalse(app.getSharedPreferences("UserRecord", 0).getBoolean("IS_FIRST_ENTER_ICON_EDITOR", true));
        IconEditActivity again = open(editorIntent(0, 1, 0, 0, 0));
        assertEquals(View.GONE, again.binding.slImageEditHint.getVisibility());
    }
}
