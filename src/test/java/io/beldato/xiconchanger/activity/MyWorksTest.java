/*
 * Tests the Mine tab of the icon store and the My works screen. The Mine list has a My works row
 * at position 0 with a null id, followed by the imported packs. A long press on a pack enters edit
 * mode, where packs are dragged by their drag marks with synthetic touch events and deleted by
 * their state marks. Done saves the order as a JSON map from package to position, in the iconPacks
 * preferences under importedIconPack. The picker's tabs follow that order, also after the stores
 * are dropped and rebuilt, and the works are PNG files in the app's iconPack/myWorks directory
 * that the service lists into gifList.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static io.beldato.xiconchanger.activity.StartTest.idle;
import static io.beldato.xiconchanger.activity.StartTest.layout;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.IconPackItem;
import io.beldato.xiconchanger.R;

@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {
    private static final String[] PACKS = {"com.example.packa", "com.example.packb", "com.example.packc"};

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Application app;

    @Before
    public void installApps() throws Exception {
        StartTest.dropStores();
        app = RuntimeEnvironment.getApplication();
        StartTest.installBetaAndAlpha();
    }

    /** The picker's add-pack button opens the store; its Mine tab is selected and laid out. */
    private RecyclerView openMineTab(IconPickActivity picker, IconStoreActivity[] out) throws InterruptedException {
        IconStoreActivity store = StartTest.openStore(picker);
        idle();
        // The store goes back through the one-element array because the method's return value is
        // the list.
        out[0] = store;
        ViewPager pager = store.findViewById(R.id.vp_content_list);
        ((TabLayout) store.findViewById(R.id.tl_pack_title)).getTabAt(2).select();
        // Tab 2 is Mine; laying out the whole window then creates its list's rows.
        idle();
        layout(store.getWindow().getDecorView());
        RecyclerView mine = null;
        // The Mine list is the page whose first child uses the store's iconAdapter, whatever the
        // page order; if none matches, mine stays null and the assertion fails.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            View list = ((ViewGroup) page).getChildAt(0);
            if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() == store.iconAdapter) mine = (RecyclerView) list;
        }
        assertNotNull(mine);
        layout(mine);
        return mine;
    }

    private static List<String> ids(List<?> packs) {
        List<String> ids = new ArrayList<>();
        // Casts every element, so the My works row yields a null id.
        for (Object p : packs) ids.add(((IconPackItem) p).id);
        return ids;
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        // Each event is sent at the current uptime, then recycled, and the list is laid out again
        // so any move it caused shows in view positions.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
        layout(list);
    }

    @Test
    public void importedPacksAreReorderedAndDeletedInEditMode() throws Exception {
        JSONObject order = new JSONObject();
        for (int i = 0; i < PACKS.length; i++) {
            File apk = StartTest.buildPackApk(temp.newFolder(PACKS[i]), PACKS[i], 0xFFE53935, "star");
            StartTest.installPackApp(PACKS[i], "Pack " + i, apk.getPath(), 0);
            // The values 20, 21 and 22 keep A before B before C.
            order.put(PACKS[i], 20 + i);
        }
        // The packs were imported earlier, after the built-in ones, in this order, as ImportedPackStore saves it.
        app.getSharedPreferences("iconPacks", 0).edit().putString("importedIconPack", order.toString()).commit();
        // Bound only after the saved order is in the preferences.
        StartTest.bindResService();
        IconPickActivity picker = StartTest.openPicker("Beta");
        IconStoreActivity[] holder = new IconStoreActivity[1];
        RecyclerView mine = openMineTab(picker, holder);
        IconStoreActivity store = holder[0];
        // Polls until pack C is listed.
        for (int i = 0; i < 100 && !ids(store.packList).contains(PACKS[2]); i++) idle();
        layout(mine);
        int a = ids(store.packList).indexOf(PACKS[0]);
        TextView action = store.findViewById(R.id.tv_action_btn);
        assertEquals(View.VISIBLE, action.getVisibility());
        // Outside edit mode the action button shows the edit label.
        assertEquals(store.getString(R.string.icon_store_my_works_edit), action.getText().toString());

        // A long press on a pack enters edit mode: drag marks show.
        View rowA = mine.findViewHolderForAdapterPosition(a).itemView;
        assertTrue(rowA.performLongClick());
        idle();
        layout(mine);
        assertTrue(store.editMode);
        // Edit mode rebinds the rows, so the row and its mark are fetched again.
        rowA = mine.findViewHolderForAdapterPosition(a).itemView;
        View mark = rowA.findViewById(R.id.iv_drag_mark);
        assertEquals(View.VISIBLE, mark.getVisibility());

        // Pack A's drag mark is pulled one row down, below pack B.
        float x = rowA.getLeft() + mark.getLeft() + mark.getWidth() / 2f;
        float y = rowA.getTop() + mark.getTop() + mark.getHeight() / 2f;
        // The press lands on the mark's centre in list coordinates: the row's offset in the list
        // plus the mark's offset in the row.
        touch(mine, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves of 0.12 row heights each reach 1.2 rows, far enough to pass B's row, in small
        // steps like a real drag.
        for (int step = 1; step <= 10; step++) {
            touch(mine, MotionEvent.ACTION_MOVE, x, y + step * rowA.getHeight() * 0.12f);
        }
        touch(mine, MotionEvent.ACTION_UP, x, y + rowA.getHeight() * 1.2f);
        idle();
        layout(mine);
        List<String> now = ids(store.packList);
        // B now comes before A.
        assertTrue(now.toString(), now.indexOf(PACKS[1]) < now.indexOf(PACKS[0]));

        // Pack C's remove mark deletes it.
        int c = now.indexOf(PACKS[2]);
        // In edit mode the state mark is the remove button.
        mine.findViewHolderForAdapterPosition(c).itemView.findViewById(R.id.iv_icon_pack_state).performClick();
        idle();
        assertFalse(ids(store.packList).contains(PACKS[2]));

        // Done leaves edit mode and saves the order; the picker's tabs follow it.
        store.findViewById(R.id.tv_action_btn).performClick();
        idle();
        assertFalse(store.editMode);
        // Reads what Done saved, with an empty object when nothing was saved.
        JSONObject saved = new JSONObject(app.getSharedPreferences("iconPacks", 0).getString("importedIconPack", "{}"));
        assertFalse(saved.has(PACKS[2]));
        // B's saved position is now below A's.
        assertTrue(saved.toString(), saved.getInt(PACKS[1]) < saved.getInt(PACKS[0]));
        List<String> tabs = ids(picker.iconTypeTabs);
        assertFalse(tabs.contains(PACKS[2]));
        assertTrue(tabs.toString(), tabs.indexOf(PACKS[1]) >= 0 && tabs.indexOf(PACKS[1]) < tabs.indexOf(PACKS[0]));

        // After a restart the picker's pack tabs come in the saved order.
        StartTest.dropStores();
        StartTest.bindResService();
        IconPickActivity again = StartTest.openPicker("Beta");
        // Polls until pack A's tab is back.
        for (int i = 0; i < 100 && !ids(again.iconTypeTabs).contains(PACKS[0]); i++) idle();
        tabs = ids(again.iconTypeTabs);
        assertTrue(tabs.toString(), tabs.indexOf(PACKS[1]) >= 0 && tabs.indexOf(PACKS[1]) < tabs.indexOf(PACKS[0]));
    }

    @Test
    public void noPackIsDraggedAboveTheMyWorksRow() throws Exception {
        // One saved work is enough to make the service list something, which the test waits for
        // before opening the store.
        File works = new File(app.getDir("iconPack", 0), "myWorks");
        works.mkdirs();
        StartTest.writePng(new File(works, "work0.png"), 0xFFE53935);
        StartTest.bindResService();
        IconPickActivity picker = StartTest.openPicker("Beta");
        // Waits until the service has listed the work.
        for (int i = 0; i < 100 && picker.resService.gifList.isEmpty(); i++) idle();
        IconStoreActivity[] holder = new IconStoreActivity[1];
        RecyclerView mine = openMineTab(picker, holder);
        IconStoreActivity store = holder[0];
        // Index 1 is the first pack, just below My works at 0.
        String first = ids(store.packList).get(1);
        View row = mine.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(row.performLongClick());
        idle();
        layout(mine);
        // Edit mode rebinds the rows, so the row is fetched again.
        row = mine.findViewHolderForAdapterPosition(1).itemView;
        View mark = row.findViewById(R.id.iv_drag_mark);

        // The first pack's drag mark is pulled one row up, onto the My works row, and Done is pressed.
        float x = row.getLeft() + mark.getLeft() + mark.getWidth() / 2f;
        float y = row.getTop() + mark.getTop() + mark.getHeight() / 2f;
        touch(mine, MotionEvent.ACTION_DOWN, x, y);
        for (int step = 1; step <= 10; step++) {
            touch(mine, MotionEvent.ACTION_MOVE, x, y - step * row.getHeight() * 0.12f);
        }
        // The release lands 1.2 rows up, past the My works row.
        touch(mine, MotionEvent.ACTION_UP, x, y - row.getHeight() * 1.2f);
        idle();
        store.findViewById(R.id.tv_action_btn).performClick();
        idle();
        // The My works row stays at 0 with its null id and the dragged pack stays at 1: no pack
        // goes above it.
        assertEquals(null, ids(store.packList).get(0));
        assertEquals(first, ids(store.packList).get(1));
        // Bound again after edit mode, the My works row keeps no pack's remove action.
        layout(mine);
        assertFalse(mine.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_icon_pack_state).hasOnClickListeners());
        JSONObject saved = new JSONObject(app.getSharedPreferences("iconPacks", 0).getString("importedIconPack", "{}"));
        // Saved positions count the My works row, so the first pack is saved as 1, not 0.
        assertEquals(1, saved.getInt(first));
    }

    @Test
    public void myWorksListsSavedIconsAndDeletesOneInEditMode() throws Exception {
        File works = new File(app.getDir("iconPack", 0), "myWorks");
        works.mkdirs();
        int[] colours = {0xFFE53935, 0xFF43A047, 0xFF1E88E5};
        // Files are named work0 to work2, one per colour.
        for (int i = 0; i < colours.length; i++) StartTest.writePng(new File(works, "work" + i + ".png"), colours[i]);
        StartTest.bindResService();
        IconPickActivity picker = StartTest.openPicker("Beta");
        // The works are listed in the background from the service's start.
        for (int i = 0; i < 100 && picker.resService.gifList.size() < colours.length; i++) idle();
        // The picker's first tab holds the works.
        assertEquals(6, ((IconPackItem) picker.iconTypeTabs.get(0)).type);
        // All three works appear in the picker's works list.
        assertEquals(3, picker.favoriteGifs.size());
        IconStoreActivity[] holder = new IconStoreActivity[1];
        RecyclerView mine = openMineTab(picker, holder);
        IconStoreActivity store = holder[0];
        layout(mine);

        // A long press on the My works row is ignored: it is no pack to reorder.
        assertTrue(mine.findViewHolderForAdapterPosition(0).itemView.performLongClick());
        // The long press is consumed, since performLongClick returned true, yet edit mode stays
        // off.
        assertFalse(store.editMode);

        // Clicking the My works row starts IconMyWorksActivity, which is built here from the
        // store's recorded start.
        mine.findViewHolderForAdapterPosition(0).itemView.performClick();
        IconMyWorksActivity myWorks = Robolectric.buildActivity(IconMyWorksActivity.class,
                StartTest.started(store, IconMyWorksActivity.class)).setup().visible().get();
        // Polls until all three icons are loaded.
        for (int i = 0; i < 100 && myWorks.icons.size() < 3; i++) idle();
        RecyclerView icons = myWorks.findViewById(R.id.rv_icon_list);
        layout(icons);
        assertEquals(3, icons.getAdapter().getItemCount());
        TextView count = myWorks.findViewById(R.id.tv_icon_pack_src_count);
        assertTrue(count.getText().toString(), count.getText().toString().contains("3"));

        // Edit shows the delete marks; one deletes its PNG.
        myWorks.findViewById(R.id.tv_action_btn).performClick();
        idle();
        layout(icons);
        assertTrue(myWorks.editMode);
        // Import is disabled while editing.
        assertFalse(myWorks.findViewById(R.id.btn_import).isEnabled());
        // Position 1 is the second work.
        View del = icons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_del);
        assertEquals(View.VISIBLE, del.getVisibility());
        del.performClick();
        idle();
        // The PNG itself is deleted: two files remain, and both the list and the count follow.
        assertEquals(2, works.list().length);
        assertEquals(2, icons.getAdapter().getItemCount());
        assertTrue(count.getText().toString(), count.getText().toString().contains("2"));

        // Back leaves edit mode first, and the screen stays.
        myWorks.onBackPressed();
        assertFalse(myWorks.editMode);
        assertFalse(myWorks.isFinishing());
        // Leaving edit mode enables import again.
        assertTrue(myWorks.findViewById(R.id.btn_import).isEnabled());

        // Import closes my works and the store, back to the picker.
        myWorks.findViewById(R.id.btn_import).performClick();
        idle();
        assertTrue(myWorks.isFinishing());
        assertTrue(store.isFinishing());
        assertFalse(picker.isFinishing());
        // The service keeps the two works left, for the next time my works opens.
        assertEquals(2, picker.resService.gifList.size());
        // The picker shows its works tab, which lost the deleted one too.
        assertEquals(0, picker.selectedTabIndex);
        assertSame(picker.favoriteRecyclerView, ((ViewGroup) picker.findViewById(R.id.fl_icon_list_placeholder)).getChildAt(0));
        assertEquals(2, picker.favoriteGifs.size());
    }
}
