package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static io.beldato.xiconchanger.activity.StartTest.idle;
import static io.beldato.xiconchanger.activity.StartTest.layout;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.model.AppItem;
import app.model.IconPackItem;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.service.ResService;

@RunWith(RobolectricTestRunner.class)
public class PickIconTest {
    private Application app;

    @Before
    public void installApps() {
        app = RuntimeEnvironment.getApplication();
        StartTest.installLauncherApp("com.example.beta", "Beta");
        StartTest.installLauncherApp("com.example.alpha", "Alpha");
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ResService.class),
                Robolectric.setupService(ResService.class).onBind(null));
    }

    /** Main list -> Beta's row -> the icon picker, as MainScreenTest does. */
    private IconPickActivity openPickerForBeta() throws InterruptedException {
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
        return picker;
    }

    private static RecyclerView appsTab(IconPickActivity picker) throws InterruptedException {
        TabLayout types = picker.findViewById(R.id.tl_pack_title);
        types.getTabAt(2).select();
        idle();
        RecyclerView apps = picker.findViewById(R.id.fl_pack_placeholder).findViewById(R.id.rv_app_list);
        layout(apps);
        return apps;
    }

    private static int rowOf(IconPickActivity picker, String label) {
        List<?> appList = picker.resService.appList;
        for (int i = 0; i < appList.size(); i++) {
            if (label.equals(((AppItem) appList.get(i)).label)) return i;
        }
        return -1;
    }

    @Test
    public void appsTabIsLockedForNewUserUntilUnlocked() throws InterruptedException {
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("newUser", true).commit();
        IconPickActivity picker = openPickerForBeta();
        RecyclerView apps = appsTab(picker);
        View lock = picker.findViewById(R.id.fl_pack_placeholder).findViewById(R.id.cl_unlock_apps);
        assertEquals(View.VISIBLE, lock.getVisibility());
        // The rewarded video answers no fill, so the lock stays.
        lock.findViewById(R.id.tv_unlock_apps).performClick();
        idle();
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertFalse(app.getSharedPreferences("UserRecord", 0).getBoolean("appFunction", false));
    }

    @Test
    public void appsTabIconBecomesPendingIconWhenUnlocked() throws InterruptedException {
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("newUser", true).putBoolean("appFunction", true).commit();
        IconPickActivity picker = openPickerForBeta();
        RecyclerView apps = appsTab(picker);
        assertEquals(View.GONE, picker.findViewById(R.id.fl_pack_placeholder).findViewById(R.id.cl_unlock_apps).getVisibility());
        int row = rowOf(picker, "Alpha");
        assertTrue(row >= 0);
        apps.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_icon).performClick();
        idle();
        assertTrue(picker.findViewById(R.id.tv_action_btn).isEnabled());
        assertSame(((AppItem) picker.resService.appList.get(row)).icon, picker.pendingIcon.drawable);
        assertSame(picker.pendingIcon.drawable, ((android.widget.ImageView) picker.findViewById(R.id.iv_icon)).getDrawable());
        assertEquals(row, picker.selectedIconPosition);
    }

    private static int packTab(IconPickActivity picker, String id) {
        for (int i = 0; i < picker.iconTypeTabs.size(); i++) {
            if (id.equals(((IconPackItem) picker.iconTypeTabs.get(i)).id)) return i;
        }
        return -1;
    }

    /** Library tab -> the built-in pack's cell in the bottom bar -> its icons, read from the assets. */
    private static RecyclerView openPack(IconPickActivity picker, String id) throws InterruptedException {
        TabLayout types = picker.findViewById(R.id.tl_pack_title);
        types.getTabAt(0).select();
        int tab = -1;
        for (int i = 0; i < 100 && tab < 0; i++) {
            idle();
            tab = packTab(picker, id);
        }
        assertTrue(picker.iconTypeTabs.toString(), tab >= 0);
        RecyclerView bar = picker.findViewById(R.id.rv_icon_lib_bom_bar);
        layout(bar);
        bar.scrollToPosition(tab);
        layout(bar);
        bar.findViewHolderForAdapterPosition(tab).itemView.performClick();
        assertEquals(tab, picker.selectedTabIndex);
        RecyclerView icons = null;
        for (int i = 0; i < 100 && (icons == null || icons.getAdapter().getItemCount() == 0); i++) {
            idle();
            View child = ((android.view.ViewGroup) picker.findViewById(R.id.fl_icon_list_placeholder)).getChildAt(0);
            icons = child instanceof RecyclerView ? (RecyclerView) child : null;
        }
        assertNotNull(icons);
        layout(icons);
        return icons;
    }

    @Test
    public void builtInPackIconBecomesPendingIcon() throws InterruptedException {
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("builtInIconPackFunctionown.2", true).commit();
        IconPickActivity picker = openPickerForBeta();
        RecyclerView icons = openPack(picker, "own.2");
        assertEquals(3, icons.getAdapter().getItemCount());
        icons.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picker.findViewById(R.id.tv_action_btn).isEnabled());
        assertEquals(1, ((app.ui2.IconListHolder) picker.iconCacheMap.get("own.2")).position);
        // Glide decodes the asset's PNG into the pending icon.
        for (int i = 0; i < 100 && picker.pendingIcon.bitmap == null; i++) idle();
        assertEquals(0xFF43A047, picker.pendingIcon.bitmap.getPixel(0, 0));
    }

    @Test
    public void lockedBuiltInPackAsksForRewardedUnlock() throws InterruptedException {
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("newUserPackown.3", true).commit();
        IconPickActivity picker = openPickerForBeta();
        openPack(picker, "own.3");
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertTrue(ask.isShowing());
        assertEquals(picker.getString(R.string.watch_ad_to_use_icon_pack),
                ((android.widget.TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        // The rewarded video answers no fill, so the pack stays locked.
        ask.findViewById(R.id.btn_click).performClick();
        idle();
        assertFalse(app.getSharedPreferences("UserRecord", 0).getBoolean("builtInIconPackFunctionown.3", false));
    }

    @Test
    public void labelRejectsEmojiAndEditorActionHidesKeyboard() throws InterruptedException {
        IconPickActivity picker = openPickerForBeta();
        EditText name = picker.findViewById(R.id.et_app_name);
        name.setText("Beta 2");
        assertEquals("Beta 2", picker.pendingIcon.appItem.label);
        name.setText("Beta \uD83D\uDE00");
        assertEquals("Beta 2", name.getText().toString());
        assertEquals("Beta 2", picker.pendingIcon.appItem.label);

        name.requestFocus();
        InputMethodManager imm = (InputMethodManager) picker.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(name, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
