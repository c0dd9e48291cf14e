package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static io.beldato.xiconchanger.activity.StartTest.idle;
import static io.beldato.xiconchanger.activity.StartTest.layout;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import app.model.AppItem;
import app.model.IconPackItem;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.service.ResService;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyPackTest {
    private static final String PACK = "com.example.pack";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Application app;

    /** Builds a pack APK as pack makers do: res/xml/drawable.xml naming a nodpi PNG, linked by aapt. */
    private File buildPackApk() throws Exception {
        File dir = temp.newFolder("pack");
        File res = new File(dir, "res");
        new File(res, "xml").mkdirs();
        new File(res, "drawable-nodpi").mkdirs();
        Files.writeString(new File(res, "xml/drawable.xml").toPath(),
                "<resources>\n<category title=\"All\"/>\n<item drawable=\"star\"/>\n</resources>\n", StandardCharsets.UTF_8);
        BufferedImage png = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 4; x++) for (int y = 0; y < 4; y++) png.setRGB(x, y, 0xFFE53935);
        ImageIO.write(png, "png", new File(res, "drawable-nodpi/star.png"));
        File manifest = new File(dir, "AndroidManifest.xml");
        Files.writeString(manifest.toPath(), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + PACK + "\"/>\n");
        File apk = new File(dir, "pack.apk");
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-S", res.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start();
        assertEquals(0, aapt.waitFor());
        return apk;
    }

    /** An installed icon pack answers the ADW pick-icon action. */
    private static void installPack(String sourceDir) {
        ApplicationInfo appInfo = new ApplicationInfo();
        appInfo.packageName = PACK;
        appInfo.sourceDir = sourceDir;
        appInfo.nonLocalizedLabel = "Star Pack";
        PackageInfo info = new PackageInfo();
        info.packageName = PACK;
        info.applicationInfo = appInfo;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = PACK;
        activity.name = PACK + ".PickIcon";
        activity.applicationInfo = appInfo;
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = activity;
        Intent pick = new Intent("org.adw.launcher.icons.ACTION_PICK_ICON").addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, resolve);
    }

    @Before
    public void installApps() throws Exception {
        StartTest.dropStores();
        app = RuntimeEnvironment.getApplication();
        StartTest.installLauncherApp("com.example.beta", "Beta");
        StartTest.installLauncherApp("com.example.alpha", "Alpha");
        installPack(buildPackApk().getPath());
        // The pack was imported earlier, so it is listed among the picker's packs.
        app.getSharedPreferences("iconPacks", 0).edit().putString("importedIconPack", "{\"" + PACK + "\":0}").commit();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ResService.class),
                Robolectric.setupService(ResService.class).onBind(null));
    }

    @Test
    public void iconOfThirdPartyPackBecomesPendingIcon() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class)).setup().visible().get();
        StartTest.waitForLabels(main, 2);
        int row = -1;
        for (int i = 1; i < main.items.size(); i++) {
            if ("Beta".equals(((AppItem) main.items.get(i)).label)) row = i;
        }
        RecyclerView list = main.findViewById(R.id.rv_app_list);
        layout(list);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent pick = null;
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (IconPickActivity.class.getName().equals(i.getComponent().getClassName())) pick = i;
        }
        assertNotNull(pick);
        IconPickActivity picker = Robolectric.buildActivity(IconPickActivity.class, pick).setup().visible().get();
        idle();

        TabLayout types = picker.findViewById(R.id.tl_pack_title);
        types.getTabAt(0).select();
        int tab = -1;
        for (int i = 0; i < 100 && tab < 0; i++) {
            idle();
            for (int t = 0; t < picker.iconTypeTabs.size(); t++) {
                if (PACK.equals(((IconPackItem) picker.iconTypeTabs.get(t)).id)) tab = t;
            }
        }
        assertTrue(picker.iconTypeTabs.toString(), tab >= 0);
        RecyclerView bar = picker.findViewById(R.id.rv_icon_lib_bom_bar);
        layout(bar);
        bar.scrollToPosition(tab);
        layout(bar);
        bar.findViewHolderForAdapterPosition(tab).itemView.performClick();
        RecyclerView icons = null;
        for (int i = 0; i < 100 && (icons == null || icons.getAdapter().getItemCount() == 0); i++) {
            idle();
            View child = ((ViewGroup) picker.findViewById(R.id.fl_icon_list_placeholder)).getChildAt(0);
            icons = child instanceof RecyclerView ? (RecyclerView) child : null;
        }
        assertNotNull(icons);
        layout(icons);
        assertEquals(1, icons.getAdapter().getItemCount());
        icons.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(picker.findViewById(R.id.tv_action_btn).isEnabled());
        // The PNG is read out of the pack's APK into the pending icon.
        for (int i = 0; i < 100 && picker.pendingIcon.bitmap == null; i++) idle();
        assertEquals(0xFFE53935, picker.pendingIcon.bitmap.getPixel(0, 0));
    }
}
