/*
 * Drives the icon pack detail screen, with one class covering several callbacks chosen by mode.
 * setupViews reads the pack out of the shared object cache, fills the header and import button,
 * and starts loading the pack's icons. Packs whose id starts with "own." are read by an
 * IconListLoader on the registry's executor with a mode 2 callback. Any other pack goes through
 * IconPackFiles with a mode 1 callback. Both feed onResult(Object), which appends the icons. Mode
 * 3 is passed to the unlocker by the import click and handled in onResult(int, String).
 */
package app.ui2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPackDetailActivity;
import io.beldato.xiconchanger.service.ResService;

import java.util.List;

import solrivia.ResultCallback;
import app.base.ListLoadListener;
import app.listener.ResultListener;
import app.iconpack2.IconListLoader;
import app.iconpack2.IconPackFiles;
import app.iconpack2.IconPackRegistry;
import app.model.IconPackItem;
import tasks.BackgroundTasks;

public final class IconPackDetailCallback implements ListLoadListener, ResultListener, ResultCallback {


    public IconPackDetailCallback(IconPackDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;
    public final IconPackDetailActivity activity;

    @Override
    public final void setupViews() {
        IconPackItem iconPackItem;
        IconPackDetailActivity activity = this.activity;
        ResService resService = activity.resService;
        // The pack is handed over through resService.objectCache under
        // IconPackDetailActivity.ACTIVITY_ID, so it must be put there before this screen is set
        // up.
        iconPackItem = (IconPackItem) resService.objectCache.get(IconPackDetailActivity.ACTIVITY_ID);
        activity.pack = iconPackItem;
        // Without a pack or with an empty id there is nothing to show, so the activity closes and
        // no loading starts.
        if (activity.pack == null
                || TextUtils.isEmpty(activity.pack.id)) {
            activity.finish();
            return;
        } else {
            activity.useAssets = activity.pack.id.startsWith("own.");
            activity.packId = activity.pack.id;
            activity.packPath = activity.pack.path;
            ((ImageView) activity.findCachedView(R.id.iv_icon_pack))
                    .setImageDrawable(activity.pack.icon);
            ((TextView) activity.findCachedView(R.id.tv_icon_pack_name))
                    .setText(activity.pack.name);
            iconPackItem = activity.pack;
            // For an installed pack the screen goes into remove mode. Otherwise the import label
            // is shown and a mode 0 click listener starts the unlock flow.
            if (iconPackItem.isInstalled()) {
                activity.confirmRemove();
                activity.setupImportButton();
            } else {
                ((TextView) activity.findCachedView(R.id.tv_import)).setText(R.string.icon_pack_detail_import);
                activity.setOnClickListenerById(
                        R.id.tv_import,
                        new IconPackDetailClickListener(activity, 0));
            }
            try {

                // The cache is emptied only after the pack has been copied into the activity, and
                // any exception from clearing it is swallowed.
                resService.objectCache.clear();

            } catch (Exception ex) {
                ex.getMessage();
            }

            // The new ListHelper is registered in resService.activityCallbacks, so the service can
            // reach this screen's list later.
            activity.listHelper = new ListHelper(activity, 0);
            ListHelper hb = activity.listHelper;
            resService.activityCallbacks.add(hb);
        }
        // This is reached only when setupViews did not return early, so activity.pack is non-null
        // here.
        if (activity.useAssets) {
            IconPackRegistry pool =
                    IconPackRegistry.getInstance();
            String source = activity.pack.path;
            IconPackDetailCallback callback = new IconPackDetailCallback(activity, 2);

            IconListLoader loader = new IconListLoader(source , callback);

            BackgroundTasks.create(activity, loader).executeOnExecutor(
                    pool.executor,
                    new Void[0]
            );
        } else {
            // Non-"own." packs are loaded by packId through IconPackFiles, and the result comes
            // back to a mode 1 instance.
            IconPackFiles.getInstance().loadIconPack(activity,
                    activity.packId
                    , new IconPackDetailCallback(activity, 1)
            );
        }

    }

    @Override
    public final void onResult(Object l) {

        // Modes 1 and 2 do the same work. The list is appended to activity.icons, not swapped in,
        // and the count shown is this batch's size.
        switch (this.mode) {

            case 1:
                IconPackDetailActivity activity = this.activity;
                List list = (List) l;
                activity.icons.addAll(list);
                activity.setIconCount(list.size());
                activity.refreshIcons();
                break;

            default:
                IconPackDetailActivity activity2 = this.activity;
                List list2 = (List) l;
                activity2.icons.addAll(list2);
                activity2.setIconCount(list2.size());
                activity2.refreshIcons();
                break;
        }
    }

    @Override
    public final void onResult(int i, String str) {
        // Only status 0 reacts; the string is not used. The progress bar is shown at once, and
        // after 2000 ms the activity runs the f_2 task with the progress bar and import label.
        if (i == 0) {
            IconPackDetailActivity activity = this.activity;
            TextView textView =
                    (TextView)
                            activity.findCachedView(R.id.tv_import);
            ProgressBar progressBar =
                    (ProgressBar)
                            activity.findCachedView(R.id.pb_import_icon_pack);
            progressBar.setVisibility(View.VISIBLE);
            activity.runDelayed(
                    new com.mbridge.msdk.config.dynamic.binddata.wrapper.f_2(
                            27,
                            activity
                            , progressBar, textView)
                    , 2000L);
        }
    }
}
