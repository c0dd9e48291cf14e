/*
 * Robolectric tests of the icon picker opened for the app labelled "Beta". Each test seeds unlock
 * flags in the "UserRecord" preferences, then opens the picker and drives one part of it: the apps
 * tab, a built-in pack's grid, a locked pack's unlock dialog or the label field. It then checks
 * the views and the picker's pendingIcon. The flags are written with commit() before
 * StartTest.openPicker runs, so they are already stored when the picker starts. The @Before step
 * installs the launcher apps and binds the resource service, so the picker always has an app list.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static io.beldato.xiconchanger.activity.StartTest.idle;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.AppItem;
import io.beldato.xiconchanger.R;

@RunWith(RobolectricTestRunner.class)
public class PickIconTest {
    private Application app;

    @Before
    public void installApps() {
        // The application context gives every test the same "UserRecord" preferences that the
        // picker itself reads and writes.
        app = RuntimeEnvironment.getApplication();
        StartTest.installBetaAndAlpha();
        StartTest.bindResService();
    }

    @Test
    public void appsTabIsLockedForNewUserUntilUnlocked() throws InterruptedException {
        // "newUser" is set without "appFunction", which is the state in which the apps tab must
        // show its lock overlay.
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("newUser", true).commit();
        IconPickActivity picker = StartTest.openPicker("Beta");
        RecyclerView apps = StartTest.appsTab(picker);
        // The unlock overlay is found through the pack placeholder frame that holds it, not from
        // the activity root.
        View lock = picker.findViewById(R.id.fl_pack_placeholder).findViewById(R.id.cl_unlock_apps);
        assertEquals(View.VISIBLE, lock.getVisibility());
        // The rewarded video answers no fill, so the lock stays.
        lock.findViewById(R.id.tv_unlock_apps).performClick();
        idle();
        // The overlay stays visible after the click and the idle, and "appFunction" is still
        // unwritten, so the default false comes back.
        assertEquals(View.VISIBLE, lock.getVisibility());
        assertFalse(app.getSharedPreferences("UserRecord", 0).getBoolean("appFunction", false));
    }

    @Test
    public void appsTabIconBecomesPendingIconWhenUnlocked() throws InterruptedException {
        // With both "newUser" and "appFunction" set, the same new user starts with the apps tab
        // already unlocked.
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("newUser", true).putBoolean("appFunction", true).commit();
        IconPickActivity picker = StartTest.openPicker("Beta");
        RecyclerView apps = StartTest.appsTab(picker);
        assertEquals(View.GONE, picker.findViewById(R.id.fl_pack_placeholder).findViewById(R.id.cl_unlock_apps).getVisibility());
        // tapAppIcon returns the adapter row it tapped, so one index checks both
        // resService.appList and selectedIconPosition.
        int row = StartTest.tapAppIcon(picker, apps, "Alpha");
        idle();
        assertTrue(picker.findViewById(R.id.tv_action_btn).isEnabled());
        // assertSame checks identity: the pending icon must be the AppItem's own drawable object,
        // not an equal one.
        assertSame(((AppItem) picker.resService.appList.get(row)).icon, picker.pendingIcon.drawable);
        assertSame(picker.pendingIcon.drawable, ((android.widget.ImageView) picker.findViewById(R.id.iv_icon)).getDrawable());
        assertEquals(row, picker.selectedIconPosition);
    }

    @Test
    public void builtInPackIconBecomesPendingIcon() throws InterruptedException {
        // The unlock key is the prefix "builtInIconPackFunction" joined to the pack id, here
        // "builtInIconPackFunctionown.2".
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("builtInIconPackFunctionown.2", true).commit();
        IconPickActivity picker = StartTest.openPicker("Beta");
        RecyclerView icons = StartTest.packIcons(picker, "own.2");
        // The pack has three icons, so position 1 is the middle cell and cannot match a first or
        // last default.
        assertEquals(3, icons.getAdapter().getItemCount());
        icons.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(picker.findViewById(R.id.tv_action_btn).isEnabled());
        // The holder cached under the pack id in iconCacheMap records the clicked position, here
        // 1.
        assertEquals(1, ((app.ui2.IconListHolder) picker.iconCacheMap.get("own.2")).position);
        // Glide decodes the asset's PNG into the pending icon.
        for (int i = 0; i < 100 && picker.pendingIcon.bitmap == null; i++) idle();
        assertEquals(0xFF43A047, picker.pendingIcon.bitmap.getPixel(0, 0));
    }

    @Test
    public void lockedBuiltInPackAsksForRewardedUnlock() throws InterruptedException {
        // "newUserPackown.3" is set while "builtInIconPackFunctionown.3" is not, so opening the
        // pack must bring up the rewarded-unlock dialog.
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("newUserPackown.3", true).commit();
        IconPickActivity picker = StartTest.openPicker("Beta");
        StartTest.packIcons(picker, "own.3");
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(ask);
        assertTrue(ask.isShowing());
        assertEquals(picker.getString(R.string.watch_ad_to_use_icon_pack),
                ((android.widget.TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        // The rewarded video answers no fill, so the pack stays locked.
        ask.findViewById(R.id.btn_click).performClick();
        idle();
        // The unlock key is still absent after the button click, so the default false comes back.
        assertFalse(app.getSharedPreferences("UserRecord", 0).getBoolean("builtInIconPackFunctionown.3", false));
    }

    @Test
    public void labelRejectsEmojiAndEditorActionHidesKeyboard() throws InterruptedException {
        IconPickActivity picker = StartTest.openPicker("Beta");
        EditText name = picker.findViewById(R.id.et_app_name);
        // Each accepted edit is copied straight into pendingIcon.appItem.label.
        name.setText("Beta 2");
        assertEquals("Beta 2", picker.pendingIcon.appItem.label);
        // The escape is a surrogate pair forming one emoji. The whole edit is refused, so both the
        // field and the label keep "Beta 2".
        name.setText("Beta \uD83D\uDE00");
        assertEquals("Beta 2", name.getText().toString());
        assertEquals("Beta 2", picker.pendingIcon.appItem.label);

        name.requestFocus();
        InputMethodManager imm = (InputMethodManager) picker.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The soft keyboard is shown first, so that the DONE action has something to hide.
        imm.showSoftInput(name, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
