/*
 * Robolectric tests that drive the icon picker's photo tab from start to finish. A gallery photo
 * goes through the document picker, is written scaled into the cache and handed to the editor, and
 * the editor's file comes back as the pending icon. A camera thumbnail takes the same editor route
 * once the camera permission is granted, while denials start nothing. Each test opens the picker
 * through openPhotoTab after installApps has put the apps, service and preferences in place, and
 * answers every started activity itself with receiveResult.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static io.beldato.xiconchanger.activity.StartTest.idle;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.beldato.xiconchanger.R;

@RunWith(RobolectricTestRunner.class)
public class GalleryCameraTest {
    private Application app;

    @Before
    public void installApps() {
        // Runs before each test, so every picker opened below finds Beta and Alpha installed and
        // the resource service bound.
        app = RuntimeEnvironment.getApplication();
        StartTest.installBetaAndAlpha();
        StartTest.bindResService();
        // A new user; the gallery's rewarded gate is passed as a watched video would leave it.
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("newUser", true)
                .putBoolean("galleryFunction", true).commit();
    }

    /** Main list -> Beta's row -> the icon picker -> its photo tab. */
    private IconPickActivity openPhotoTab() throws InterruptedException {
        IconPickActivity picker = StartTest.openPicker("Beta");
        StartTest.photoTab(picker);
        return picker;
    }

    /** The next activity started for a result, past the system's permission dialogs. */
    private static ShadowActivity.IntentForResult nextForResult(IconPickActivity picker) {
        // A permission request also shows up as an activity started for a result, with
        // ACTION_REQUEST_PERMISSIONS; the loop drops those and returns the first other one, or
        // null once the queue is empty.
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(picker).getNextStartedActivityForResult();
        } while (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction()));
        return started;
    }

    private static byte[] image(Bitmap.CompressFormat format, int width, int height, int color) {
        // Fills every pixel with one colour and encodes at quality 100; JPEG is still lossy, so
        // callers compare JPEG pixels within a margin and PNG pixels exactly.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    @Test
    public void galleryImageOpensEditorAndEditedIconComesBack() throws InterruptedException, IOException {
        IconPickActivity picker = openPhotoTab();
        picker.findViewById(R.id.ll_pho_gallery).performClick();
        ShadowActivity.IntentForResult picking = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picking.intent.getAction());
        assertArrayEquals(new String[]{"image/*"}, picking.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES));

        // The document picker answers with a 2048 px photo that the content resolver serves.
        Uri photo = Uri.parse("content://com.example.photos/photo/7");
        byte[] bytes = image(Bitmap.CompressFormat.JPEG, 2048, 2048, Color.RED);
        // The resolver must serve the Uri before receiveResult hands it to the picker; the
        // supplier builds a new stream each time the Uri is opened.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(bytes));
        shadowOf(picker).receiveResult(picking.intent, Activity.RESULT_OK, new Intent().setData(photo));

        Intent edit = StartTest.startedEditor(picker);
        assertNotNull(edit);
        // The picker writes its copy to IconEdit/edit under the cache dir and passes that path;
        // the 2048 x 2048 photo arrives as 512 x 512, a quarter of each side.
        File file = new File(new File(picker.getCacheDir(), "IconEdit"), "edit");
        assertEquals(file.getPath(), edit.getStringExtra("IMAGE_PATH"));
        assertEquals(512, edit.getIntExtra("IMAGE_WIDTH", 0));
        assertEquals(512, edit.getIntExtra("IMAGE_HEIGHT", 0));
        assertEquals("Beta", edit.getStringExtra("SHORTCUT_LABEL"));
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(512, saved.getWidth());
        int pixel = saved.getPixel(10, 10);
        // A margin of 16 per channel allows for JPEG rounding of pure red; the assertion message
        // is the pixel in hex.
        assertTrue(Integer.toHexString(pixel), Color.red(pixel) > 240 && Color.green(pixel) < 16 && Color.blue(pixel) < 16);

        // The editor answers with its edited file and the shape chosen.
        File edited = new File(picker.getCacheDir(), "edited.png");
        // PNG keeps 0xFF1E88E5 exactly, so the check of pixel (0, 0) below can compare for
        // equality.
        try (FileOutputStream out = new FileOutputStream(edited)) {
            out.write(image(Bitmap.CompressFormat.PNG, 192, 192, 0xFF1E88E5));
        }
        shadowOf(picker).receiveResult(edit, Activity.RESULT_OK,
                new Intent().putExtra("IMAGE_PATH", edited.getPath()).putExtra("IMAGE_SHAPE", 3));
        // The edited file is loaded after receiveResult returns, so the test idles up to 100
        // rounds until pendingIcon.bitmap is set; if it never is, the next line fails.
        for (int i = 0; i < 100 && picker.pendingIcon.bitmap == null; i++) idle();
        assertEquals(0xFF1E88E5, picker.pendingIcon.bitmap.getPixel(0, 0));
        assertEquals(3, picker.pendingTaskCount);
        assertTrue(picker.findViewById(R.id.tv_action_btn).isEnabled());
    }

    @Test
    public void cameraPreviewOpensEditorOnceCameraIsAllowed() throws InterruptedException {
        IconPickActivity picker = openPhotoTab();
        picker.findViewById(R.id.ll_pho_camera).performClick();
        // The tap asks only for CAMERA; the test grants it in the shadow app first so a later
        // permission check passes, then plays the system's answer through
        // onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest ask = shadowOf(picker).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, ask.requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        picker.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        // nextForResult skips the request started for the permission prompt to reach the capture
        // intent.
        ShadowActivity.IntentForResult shooting = nextForResult(picker);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shooting.intent.getAction());
        // The camera answers with a bitmap in the "data" extra; at 240 x 180 the editor gets it at
        // full size and the saved pixel matches exactly.
        Bitmap preview = Bitmap.createBitmap(240, 180, Bitmap.Config.ARGB_8888);
        preview.eraseColor(0xFF43A047);
        shadowOf(picker).receiveResult(shooting.intent, Activity.RESULT_OK, new Intent().putExtra("data", preview));

        Intent edit = StartTest.startedEditor(picker);
        assertNotNull(edit);
        assertEquals(240, edit.getIntExtra("IMAGE_WIDTH", 0));
        assertEquals(180, edit.getIntExtra("IMAGE_HEIGHT", 0));
        Bitmap saved = BitmapFactory.decodeFile(edit.getStringExtra("IMAGE_PATH"));
        assertEquals(0xFF43A047, saved.getPixel(5, 5));
    }

    @Test
    public void deniedCameraOpensNothingAndSecondDenialPointsToSettings() throws InterruptedException {
        IconPickActivity picker = openPhotoTab();
        // Counted before the loop, so dialogs already shown don't disturb the per-round checks.
        int dialogs = ShadowDialog.getShownDialogs().size();
        for (int round = 0; round < 2; round++) {
            picker.findViewById(R.id.ll_pho_camera).performClick();
            ShadowActivity.PermissionsRequest ask = shadowOf(picker).getLastRequestedPermission();
            picker.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_DENIED});
            idle();
            assertNull(nextForResult(picker));
            // Both rounds expect the stored count to read 2; the default of 1 makes a missing key
            // fail the check.
            assertEquals(2, app.getSharedPreferences("UserRecord", 0).getInt("PERMISSION_CAMERA_COUNT", 1));
            // Round 0 adds no dialog and round 1 adds exactly one.
            assertEquals(dialogs + round, ShadowDialog.getShownDialogs().size());
        }
        // That dialog's message is the text sending the user to allow the camera in settings.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(picker.getString(R.string.go_camera_permission), message.getText().toString());
    }
}
