/*
 * Checks that an icon from a third-party pack becomes the picker's pending icon. The icon is read
 * out of a real APK built with aapt and installed as a pack answering the pick-icon action. The
 * stores are reset first and the pack is marked imported in preferences, so the picker lists it
 * from the start.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static io.beldato.xiconchanger.activity.StartTest.idle;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import io.beldato.xiconchanger.R;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyPackTest {
    private static final String PACK = "com.example.pack";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Application app;

    @Before
    public void installApps() throws Exception {
        // The stores outlive a single test, so they are cleared before this pack is installed.
        StartTest.dropStores();
        app = RuntimeEnvironment.getApplication();
        StartTest.installBetaAndAlpha();
        // 0xFFE53935 is fully opaque, so the pixel read back keeps the same value.
        File apk = StartTest.buildPackApk(temp.newFolder("pack"), PACK, 0xFFE53935, "star");
        StartTest.installPackApp(PACK, "Star Pack", apk.getPath(), 0);
        // The pack was imported earlier, so it is listed among the picker's packs.
        app.getSharedPreferences("iconPacks", 0).edit().putString("importedIconPack", "{\"" + PACK + "\":0}").commit();
        StartTest.bindResService();
    }

    @Test
    public void iconOfThirdPartyPackBecomesPendingIcon() throws InterruptedException {
        IconPickActivity picker = StartTest.openPicker("Beta");
        RecyclerView icons = StartTest.packIcons(picker, PACK);
        // The pack lists one drawable, star, so one cell is expected.
        assertEquals(1, icons.getAdapter().getItemCount());
        icons.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(picker.findViewById(R.id.tv_action_btn).isEnabled());
        // The PNG is read out of the pack's APK into the pending icon.
        for (int i = 0; i < 100 && picker.pendingIcon.bitmap == null; i++) idle();
        assertEquals(0xFFE53935, picker.pendingIcon.bitmap.getPixel(0, 0));
    }
}
