/*
 * Robolectric tests that drive the icon picker's GIF tab from launch to result. Each test gets a
 * fresh state from the @Before method: the cached manager is reset, two favourite GIFs and their
 * saved order are seeded, and a loopback GIF service serving two trending files is started. The
 * helpers then open Beta's picker, switch to the GIF tab or its Explore child tab, and wait with
 * waitFor until background work has finished. The tests check three paths: previewing and pinning
 * a shortcut that plays the GIF, starring and reordering favourites, and importing from the
 * gallery and exporting to it.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static io.beldato.xiconchanger.activity.StartTest.layout;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tenor.GifServiceStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import android.provider.MediaStore;

import ads.core.AdapterFactory;
import app.gif.GifDownloadState;
import app.iconpack.IconPackState;
import app.iconpack.IconPackManager;
import cytanix.GifSearchFragment;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.bridge.XicNavigationActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;

/**
 * The GIFs are generated in code, so their pixel sizes (such as 6 x 3 for the first trending file)
 * are known exactly and can be compared with intent extras and bean dims.
 */
@RunWith(RobolectricTestRunner.class)
public class GifPickTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    /**
     * The two seeded favourites; gifA is 4 x 2 and saved at order 0, gifB is 2 x 4 and saved at
     * order 1.
     */
    private File gifA;
    private File gifB;
    /**
     * The first trending file (6 x 3), which later downloads and pinned or gallery copies must
     * equal byte for byte.
     */
    private File served;
    private GifServiceStandIn service;

    /** A GIF of w x h pixels in one colour: LZW min code size 2, a clear code before each pixel. */
    static byte[] gif(int w, int h) {
        // Width and height are each written as a single low byte with a zero high byte, so w and h
        // must stay below 256.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("GIF89a".getBytes());
        out.write(w); out.write(0); out.write(h); out.write(0);
        // Global colour table flag with size field 0 gives a two-entry palette; background index
        // and aspect ratio are 0.
        out.write(0x80); out.write(0); out.write(0);
        out.writeBytes(new byte[]{(byte) 0xff, 0, 0, 0, 0, (byte) 0xff});
        // Graphic control extension: no disposal or transparency flags, a delay of 10 hundredths
        // of a second, then the block terminator.
        out.writeBytes(new byte[]{0x21, (byte) 0xf9, 4, 0, 10, 0, 0, 0});
        // Image descriptor at 0,0 covering the whole screen, with no local colour table and no
        // interlace.
        out.write(0x2c); out.writeBytes(new byte[]{0, 0, 0, 0}); out.write(w); out.write(0); out.write(h); out.write(0); out.write(0);
        // LZW minimum code size 2 makes 4 the clear code and 5 the end code, and every code here
        // is 3 bits wide.
        out.write(2);
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int bits = 0, n = 0;
        // Each pixel costs a clear code plus index 0; putting a clear first means no table entry
        // is ever added, so the width stays at 3 bits. For 4 x 2 this gives 8 * 2 + 1 = 17 codes.
        int[] codes = new int[2 * w * h + 1];
        for (int i = 0; i < w * h; i++) { codes[2 * i] = 4; codes[2 * i + 1] = 0; }
        codes[codes.length - 1] = 5;
        // Codes are packed least significant bit first. For 4 x 2, 17 codes are 51 bits, so six
        // full bytes are written in the loop and the remaining 3 bits become a seventh byte.
        for (int code : codes) {
            bits |= code << n;
            n += 3;
            while (n >= 8) { data.write(bits & 0xff); bits >>= 8; n -= 8; }
        }
        if (n > 0) data.write(bits & 0xff);
        byte[] d = data.toByteArray();
        // The image data is split into sub-blocks of at most 255 bytes, each preceded by its
        // length; a zero-length block and the 0x3b trailer end the file.
        for (int i = 0; i < d.length; i += 255) {
            int len = Math.min(255, d.length - i);
            out.write(len);
            out.write(d, i, len);
        }
        out.write(0);
        out.write(0x3b);
        return out.toByteArray();
    }

    private static File write(File file, byte[] bytes) throws IOException {
        // Creates missing parent folders, such as gif/myGifDir on first use.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        return file;
    }

    @Before
    public void seedFavouritesAndApps() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The manager is made once per process; each test starts from its own saved order.
        Field instance = AdapterFactory.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(IconPackManager.factory, null);
        StartTest.installBetaAndAlpha();
        // Favourites as the app keeps them: files in gif/myGifDir, their order as JSON in "myGif".
        File dir = new File(app.getDir("gif", 0), "myGifDir");
        gifA = write(new File(dir, "fav-a"), gif(4, 2));
        gifB = write(new File(dir, "fav-b"), gif(2, 4));
        // The saved order maps each absolute path to its position; the first test checks later
        // that this JSON is rewritten after a move or a delete.
        JSONObject order = new JSONObject().put(gifA.getAbsolutePath(), 0).put(gifB.getAbsolutePath(), 1);
        app.getSharedPreferences("gifs", 0).edit().putString("myGif", order.toString()).commit();
        StartTest.bindResService();
        // Sets the appFunction flag in UserRecord before any activity is launched.
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("appFunction", true).commit();
        // The Explore sheet's GIF service, on loopback: two trending GIFs.
        File folder = tmp.newFolder("served");
        served = write(new File(folder, "sun_1.gif"), gif(6, 3));
        write(new File(folder, "sun_2.gif"), gif(3, 6));
        // The base URL is passed through a system property; stopService clears it and closes the
        // service after each test.
        service = new GifServiceStandIn(folder, 2);
        System.setProperty("gif.api.base", service.baseUrl());
        // IconPackState.instance is static and outlives a test, so a pack chosen in an earlier
        // test is cleared here.
        IconPackState.instance.selectedPack = null;
    }

    @After
    public void stopService() throws IOException {
        System.clearProperty("gif.api.base");
        service.close();
    }

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds, each running the main looper's pending work and then sleeping 25
        // ms, so waiting ends after about 5 seconds of sleep. Background threads get time to post
        // results, and the looper delivers them before the condition is checked.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out: " + what);
    }

    /** Launcher -> splash -> main -> Beta's row; then the GIF tab with its My Favorite list. */
    private IconPickActivity openGifTab() throws InterruptedException {
        MainActivity main = StartTest.launchMain();
        StartTest.waitForLabels(main, 2);
        IconPickActivity picker = StartTest.openPicker(main, "Beta");
        // Waits until both seeded favourites are loaded before the GIF tab is selected.
        waitFor("the saved favourites are loaded", () -> picker.resService.gifBeans.size() == 2);
        ((TabLayout) picker.findViewById(R.id.tl_icon_type)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** The Explore child tab; its first trending GIF downloaded. */
    private static RecyclerView explore(IconPickActivity picker) throws InterruptedException {
        ((TabLayout) picker.findViewById(R.id.tl_gif_title)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        GifSearchFragment sheet = picker.gifSheetFragment;
        // Two items alone is not enough: the first item's file becomes non-null only once its
        // download finishes, and the tests read that file.
        waitFor("the trending GIFs are downloaded", () -> sheet.gifItems.size() == 2
                && ((GifDownloadState) sheet.gifItems.get(0)).file != null);
        RecyclerView list = sheet.getView().findViewById(R.id.rv_gif_list);
        // The list is laid out before the helpers below look up view holders by adapter position.
        layout(list);
        return list;
    }

    private static View cell(RecyclerView explore, int id) {
        // Always reads the cell of the first trending GIF, the 6 x 3 sun_1.gif.
        return explore.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    private static File downloaded(IconPickActivity picker) {
        return ((GifDownloadState) picker.gifSheetFragment.gifItems.get(0)).file;
    }

    private static RecyclerView favourites(IconPickActivity picker) {
        RecyclerView list = picker.findViewById(R.id.rv_my_favorite_gif);
        layout(list);
        return list;
    }

    private static View favourite(IconPickActivity picker, int position) {
        // Position 0 of this list is the cell that starts a GET_CONTENT pick (see the third test),
        // so the seeded favourites sit at positions 1 and 2.
        return favourites(picker).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_gif);
    }

    private static String favouriteUrl(IconPickActivity picker, int position) {
        return ((GifBean) picker.favoriteIcons.get(position)).url;
    }

    @Test
    public void gifPickedInExploreIsPreviewedKeptAndPlayedByTheShortcutBeforeTheAppOpens() throws Exception {
        IconPickActivity picker = openGifTab();
        RecyclerView explore = explore(picker);
        File file = downloaded(picker);

        // The clock is advanced one second before checking for the preview, so anything delayed
        // after the tap has run.
        cell(explore, R.id.iv_gif).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent preview = StartTest.next(picker, IconPickPreviewGifActivity.class);
        assertNotNull("the tapped gif opens in the preview", preview);
        assertEquals(file.getAbsolutePath(), preview.getStringExtra("gif"));
        assertEquals(6, preview.getIntExtra("gifW", 0));
        assertEquals(3, preview.getIntExtra("gifH", 0));
        // The preview is closed with RESULT_CANCELED, yet the next assert shows the GIF still
        // becomes the pending icon's GIF.
        shadowOf(picker).receiveResult(preview, Activity.RESULT_CANCELED, null);
        assertEquals(file.getAbsolutePath(), picker.pendingIcon.gif.url);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.fl_remove_gif).getVisibility());

        // The remove button clears the pending GIF and hides itself; the GIF is then picked again
        // so the shortcut has one.
        picker.findViewById(R.id.fl_remove_gif).performClick();
        assertNull(picker.pendingIcon.gif);
        assertEquals(View.GONE, picker.findViewById(R.id.fl_remove_gif).getVisibility());
        cell(explore, R.id.iv_gif).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(picker).receiveResult(StartTest.next(picker, IconPickPreviewGifActivity.class), Activity.RESULT_CANCELED, null);

        // Alpha's icon from the apps tab, a label, OK.
        ((TabLayout) picker.findViewById(R.id.tl_icon_type)).getTabAt(0).select();
        StartTest.tapAppIcon(picker, StartTest.appsTab(picker), "Alpha");
        ((EditText) picker.findViewById(R.id.et_app_name)).setText("Beta Gif");
        picker.findViewById(R.id.tv_action_btn).performClick();

        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // Pinning is polled because the GIF is copied before the shortcut appears.
        waitFor("the shortcut is pinned", () -> shortcuts.getPinnedShortcuts().size() == 1);
        ShortcutInfo shortcut = shortcuts.getPinnedShortcuts().get(0);
        Intent open = shortcut.getIntent();
        File kept = new File(open.getStringExtra("gif"));
        // The shortcut refers to its own copy in gif/myPickGifDir, not to the download, and keeps
        // the 6 x 3 size as extras.
        assertEquals(new File(app.getDir("gif", 0), "myPickGifDir"), kept.getParentFile());
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(kept.toPath()));
        assertEquals(6, open.getIntExtra("gifW", 0));
        assertEquals(3, open.getIntExtra("gifH", 0));

        // Registers Beta's launch activity so the package manager can resolve it when the
        // navigation screen opens the app.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.beta", "com.example.beta.Main"));
        // Drains the application's queue of started activities, so only starts made by the
        // navigation screen are checked below.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens started before the shortcut is opened
        }
        XicNavigationActivity nav = Robolectric.buildActivity(XicNavigationActivity.class, open).setup().get();
        // Right after setup nothing has started yet; each poll below advances the looper clock by
        // another 200 ms until the app is launched.
        assertNull("the app waits until the gif has played", shadowOf(nav).peekNextStartedActivity());
        waitFor("the gif plays once, then the app opens", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shadowOf(nav).peekNextStartedActivity() != null;
        });
        assertEquals(new ComponentName("com.example.beta", "com.example.beta.Main"),
                shadowOf(nav).getNextStartedActivity().getComponent());
        assertTrue(nav.isFinishing());
    }

    @Test
    public void starredGifBecomesAFavouriteMovedToFrontKeepsOrderAndDeletedOneLeavesTheList() throws Exception {
        IconPickActivity picker = openGifTab();
        RecyclerView explore = explore(picker);
        // Starring copies the downloaded GIF into the favourites folder. The count goes from 2 to
        // 3, with the new favourite first in gifBeans and at list position 1.
        cell(explore, R.id.iv_star).performClick();
        waitFor("the starred gif is a favourite", () -> picker.resService.gifBeans.size() == 3);
        File starred = new File(((GifBean) picker.resService.gifBeans.get(0)).url);
        assertEquals(IconPackManager.getGifDir(app), starred.getParentFile());
        assertArrayEquals(Files.readAllBytes(served.toPath()), Files.readAllBytes(starred.toPath()));
        assertEquals(starred.getAbsolutePath(), favouriteUrl(picker, 1));
        // The star cell switches to the starred drawable; a second tap below removes the favourite
        // with no wait.
        assertEquals(R.drawable.ic_gif_stared, shadowOf(((android.widget.ImageView) cell(explore, R.id.iv_star)).getDrawable()).getCreatedFromResId());
        cell(explore, R.id.iv_star).performClick();
        assertEquals(2, picker.resService.gifBeans.size());
        assertFalse(picker.favoriteIcons.contains(new GifBean(starred.getAbsolutePath())));

        ((TabLayout) picker.findViewById(R.id.tl_gif_title)).getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        // After unstarring, the list has three cells (the import cell, gifA and gifB), so gifB is
        // at position 2.
        assertEquals(3, favourites(picker).getAdapter().getItemCount());
        assertEquals(gifB.getAbsolutePath(), favouriteUrl(picker, 2));

        favourite(picker, 2).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.popupWindow.isShowing());
        // Moving gifB to the front swaps positions 1 and 2, and the saved order becomes gifB 0,
        // gifA 1.
        picker.popupContentView.findViewById(R.id.btn_move_front).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(gifB.getAbsolutePath(), favouriteUrl(picker, 1));
        assertEquals(gifA.getAbsolutePath(), favouriteUrl(picker, 2));
        waitFor("the new order is saved", () -> {
            String saved = app.getSharedPreferences("gifs", 0).getString("myGif", "");
            try {
                JSONObject order = new JSONObject(saved);
                return order.getInt(gifB.getAbsolutePath()) == 0 && order.getInt(gifA.getAbsolutePath()) == 1;
            } catch (Exception e) {
                return false;
            }
        });

        // Position 2 now holds gifA; deleting it closes the popup and leaves the import cell and
        // gifB.
        favourite(picker, 2).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.popupContentView.findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.popupWindow.isShowing());
        assertEquals(2, favourites(picker).getAdapter().getItemCount());
        assertEquals(gifB.getAbsolutePath(), favouriteUrl(picker, 1));
        // The deleted path has to disappear from the saved JSON, not only from the list.
        waitFor("the deleted gif leaves the saved order", () ->
                !app.getSharedPreferences("gifs", 0).getString("myGif", "").contains(gifA.getAbsolutePath()));
    }

    @Test
    public void importedGifJoinsFavouritesAFileThatIsNoGifIsRefusedAndAnExploreGifIsSavedToTheGallery() throws Exception {
        IconPickActivity picker = openGifTab();
        // Tapping position 0 starts a GET_CONTENT pick restricted to image/gif.
        favourite(picker, 0).performClick();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/gif", pick.getType());

        byte[] bytes = gif(3, 3);
        Uri chosen = Uri.parse("content://media/external/images/media/31");
        // Supplies the bytes of a 3 x 3 GIF for the chosen content URI.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(chosen, () -> new ByteArrayInputStream(bytes));
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(chosen));
        // The import is copied into the favourites folder, placed first, and its width, 3, is
        // stored in dims[0].
        waitFor("the imported gif is a favourite", () -> picker.resService.gifBeans.size() == 3);
        GifBean imported = (GifBean) picker.resService.gifBeans.get(0);
        File copy = new File(imported.url);
        assertEquals(IconPackManager.getGifDir(app), copy.getParentFile());
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        assertEquals(3, imported.dims[0]);
        assertEquals(imported.url, favouriteUrl(picker, 1));

        favourite(picker, 0).performClick();
        pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        Uri notGif = Uri.parse("content://media/external/images/media/32");
        // Content that does not parse as a GIF shows gif_load_failed, and the favourite count
        // stays at 3.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(notGif,
                () -> new ByteArrayInputStream("just some text, no picture".getBytes()));
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(notGif));
        waitFor("the failure is shown", () ->
                app.getString(R.string.gif_load_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, picker.resService.gifBeans.size());

        RecyclerView explore = explore(picker);
        // The gallery's first insert gets id 1.
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        // The download button's bytes land in this stream, which the assert below compares with
        // the served file.
        shadowOf(app.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery);
        cell(explore, R.id.iv_download).performClick();
        assertEquals(app.getString(R.string.gif_saved), ShadowToast.getTextOfLatestToast());
        assertEquals("image/gif", shadowOf(app.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertArrayEquals(Files.readAllBytes(served.toPath()), gallery.toByteArray());

        // A GIF whose downloaded copy is gone is not reported as saved.
        assertTrue(downloaded(picker).delete());
        ShadowToast.reset();
        cell(explore, R.id.iv_download).performClick();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
