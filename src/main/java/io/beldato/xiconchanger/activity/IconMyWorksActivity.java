/*
 * Shows the user's own icon works in a four-column grid and switches it between a normal mode and
 * an edit mode. onCreate builds the banner, a disabled edit action button, the refresh spinner and
 * an adapter over the icons list, then binds the resource service with an AdResult callback.
 * enterEditMode and onBackPressed flip editMode, toggle the import button, rebind every item and
 * swap the action button listener, so the two must stay mirror images. The toolbar home item goes
 * through onBackPressed, so it also leaves edit mode first.
 */
package io.beldato.xiconchanger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicBaseActivity;
import io.beldato.xiconchanger.widget.XicScrollbarRecyclerView;

import java.util.ArrayList;

import io.beldato.xiconchanger.theme.ThemeManager;

import callback.AdResult;

import app.ui2.MultiTypeAdapter;
import app.ui2.MyWorksClickListener;

import app.util2.AppUtils;

import app.util.IconPackUtils;

public class IconMyWorksActivity extends XicBaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Read from the launching intent's fromWidget extra; stays false when the extra is absent.
     */
    public boolean fromWidget;
    public boolean editMode;

    /**
     * The adapter is built over this same list, so items added here show up after a notify call on
     * iconAdapter.
     */
    public final ArrayList icons = new ArrayList();
    public MultiTypeAdapter iconAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_icon_my_works);
        applyInsetsToContent();
        Intent intent = getIntent();
        fromWidget = intent.getBooleanExtra("fromWidget", fromWidget);

        setupToolbar(R.string.icon_store_tab_my, true);

        ViewGroup adFrame = (ViewGroup)findCachedView(R.id.fl_ad);
        // Ad-free installs hide the banner frame entirely; otherwise the banner is loaded into it.
        if (IconPackUtils.isAdFree(getApplicationContext())) {
            adFrame.setVisibility(View.GONE);
        } else {
            AppUtils.showAdMobBanner("IconStore", adFrame,
                    "ca-app-pub-0000000000000000/0000000000", "bottom");
        }

        showActionButton(R.string.icon_store_my_works_edit, new MyWorksClickListener(this, 3));
        // The edit button starts disabled, together with the refresh spinner turned on below.
        disableActionButton();
        ((SwipeRefreshLayout)findCachedView(R.id.srl_icon_list)).setRefreshing(true);
        XicScrollbarRecyclerView list = (XicScrollbarRecyclerView)findCachedView(R.id.rv_icon_list);
        list.scrollbarMode = 1;
        list.setItemAnimator(new DefaultItemAnimator());
        // Four icons per row.
        list.setLayoutManager(new GridLayoutManager(this, 4));
        iconAdapter = new MultiTypeAdapter(this, icons);
        list.setAdapter(iconAdapter);

        setOnClickListenerById(R.id.btn_import, new MyWorksClickListener(this, 1));

        // Bound last, after the list and adapter exist, since the callback is given this activity.
        bindResService(new AdResult(4, this));
    }

    @Override
    public final void onBackPressed() {
        if (editMode) {//exit edit mode
            editMode = false;
            // Restores what enterEditMode changed: the import button becomes enabled and blue
            // again.
            enableImportButton();
            iconAdapter.notifyDataSetChanged();
            animateActionButtonText(R.string.icon_store_my_works_edit, new MyWorksClickListener(this, 0));
            return;
        }
        // Outside edit mode, back falls through to the normal close behaviour.
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routes the toolbar home arrow through the back logic, so in edit mode it only leaves
            // edit mode.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void enableImportButton() {
        Button importButton = (Button)findCachedView(R.id.btn_import);
        importButton.setEnabled(true);
        importButton.setBackgroundResource(R.drawable.btn_main_blue);
    }

    public final void enterEditMode() {
        // The flag is set before notifyDataSetChanged so the items are rebound after the mode has
        // changed.
        editMode = true;
        Button importButton = (Button)findCachedView(R.id.btn_import);
        // The gray background and the disabled state go together; enableImportButton undoes both.
        importButton.setBackgroundResource(R.drawable.btn_icon_pack_detail_use_gray);
        importButton.setEnabled(false);
        iconAdapter.notifyDataSetChanged();
        animateActionButtonText(R.string.icon_store_my_works_done, new MyWorksClickListener(this, 2));
    }

    /**
     * Puts count into the localized count format, e.g. 12 fills the format's placeholder with 12,
     * and fades the label in only when animate is true.
     */
    public final void setIconCount(int count, boolean animate) {
        TextView iconCount = (TextView)findCachedView(R.id.tv_icon_pack_src_count);
        try {
            // If this background cannot be set, the caught exception selects the white variant in
            // night mode and the black one otherwise.
            iconCount.setBackgroundResource(R.drawable.bg_icon_detail_icon_count);
        } catch (Exception e) {//fall back to the theme-specific background
            iconCount.setBackgroundResource(ThemeManager.instance.isNightMode() ?
                    R.drawable.bg_icon_detail_icon_count_white : R.drawable.bg_icon_detail_icon_count_black);
        }
        iconCount.setText(String.format(String.valueOf(getText(R.string.icon_pack_detail_icon_count)), count));
        if (animate) app.support.AppUtils.fadeInView(iconCount);
    }
}
