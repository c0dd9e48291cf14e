/*
 * Serves as the icon picker's callback for several interfaces, with kind choosing the branch each
 * one runs. setupViews fills the screen from the app item cached in ResService and sets up its
 * three tab rows. Image results chain through kinds: a gallery Uri (kind 8 or default) loads with
 * kind 11, whose bitmap goes to IconFileCallback kind 1, and a bitmap (kind 7) goes to
 * IconFileCallback kind 0 and the editor. The editor's Intent (kind 4) stores its settings and
 * reloads the image with kind 0, which sets pendingIcon, and kind 5 reopens the editor with those
 * settings.
 */
package app.ui2;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.service.ResService;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import solrivia.FeatureUnlocker;
import solrivia.ResultCallback;
import app.iconedit.ActivityCleanup;
import app.util2.AppUtils;
import compat.ReceiverCompat;
import app.util.DensityUtils;
import app.base.ListLoadListener;
import listener.ReadyListener;
import app.listener.ResultListener;
import app.model.AppItem;
import app.model.IconItem;
import app.model.IconPackItem;
import io.beldato.xiconchanger.theme.ThemeManager;

public final class IconPickCallback implements ResultListener, ReadyListener, ListLoadListener, app.listui.ItemClickListener, ResultCallback, androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final IconPickActivity activity;

    public IconPickCallback(IconPickActivity iconPickActivity, int kind) {
        this.kind = kind;
        this.activity = iconPickActivity;
    }

    @Override
    public void setupViews() {
        IconPickActivity iconPickActivity = this.activity;
        // The receiver is created and registered only while the field is null, so calling
        // setupViews again does not register a second one; an ActivityCleanup lifecycle callback
        // is attached along with it.
        if (iconPickActivity.facebookCallback == null) {
            iconPickActivity.facebookCallback = new com.facebook.internal.d_2(19, iconPickActivity);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("x.icon.shortcut");
            // Newer Android versions register the receiver through the compat helper
            if (Build.VERSION.SDK_INT <= 33) {
                iconPickActivity.registerReceiver(iconPickActivity.facebookCallback, intentFilter);
            } else {
                ReceiverCompat.registerReceiver(iconPickActivity, iconPickActivity.facebookCallback, intentFilter);
            }
            iconPickActivity.addLifecycleCallback(new ActivityCleanup(iconPickActivity, 1));
        }
        iconPickActivity.setOnClickListenerById(R.id.iv_icon, new IconPickClickListener(iconPickActivity, 0));
        PendingIcon pendingIcon = iconPickActivity.pendingIcon;
        ResService resService = iconPickActivity.resService;
        // The selected app is read from ResService's object cache under
        // IconPickActivity.activityId; without it the activity finishes, yet the tab setup below
        // still runs.
        AppItem appItem = (AppItem) resService.objectCache.get(IconPickActivity.activityId);
        if (appItem == null) {
            iconPickActivity.finish();
        } else {
            // Only label, package name and activity name are copied; the icon drawable goes into
            // pendingIcon on its own, and bitmap and iconSource are cleared, so pendingIcon starts
            // from the app's current icon alone.
            AppItem appItem2 = new AppItem();
            appItem2.label = appItem.label;
            appItem2.packageName = appItem.packageName;
            appItem2.activityName = appItem.activityName;
            pendingIcon.appItem = appItem2;
            Drawable drawable = appItem.icon;
            pendingIcon.bitmap = null;
            pendingIcon.iconSource = null;
            pendingIcon.drawable = drawable;
            String name = appItem.label;
            ((ImageView) iconPickActivity.findCachedView(R.id.iv_icon)).setImageDrawable(drawable);
            EditText editText = (EditText) iconPickActivity.findCachedView(R.id.et_app_name);
            editText.setText(name);
            iconPickActivity.currentQuery = name;
            editText.setOnEditorActionListener(new EditorActionHandler(iconPickActivity, 0));
            editText.addTextChangedListener(new InputTextWatcher(iconPickActivity, editText));
            // The cache is cleared right after the read, so the item is used once, and a failure
            // to clear is ignored.
            try {
                resService.objectCache.clear();
            } catch (Exception e) {
                e.getMessage();
            }
        }
        TabLayout tabLayout = iconPickActivity.binding.tlIconType;
        TabLayout.Tab firstTab = tabLayout.getTabAt(0);
        // The main tab layout must hold at least two tabs, each with a `TextView` as its custom view, or these
        // checks throw.
        Objects.requireNonNull(firstTab);
        TextView textView = (TextView) firstTab.getCustomView();
        Objects.requireNonNull(textView);
        textView.setText(R.string.change_icon);
        textView.setTextSize(16.0f);
        textView.setTextColor(-13720833);
        TabLayout.Tab secondTab = tabLayout.getTabAt(1);
        Objects.requireNonNull(secondTab);
        TextView textView2 = (TextView) secondTab.getCustomView();
        Objects.requireNonNull(textView2);
        textView2.setText(R.string.add_animation);
        tabLayout.addOnTabSelectedListener(new IconPickTabListener(iconPickActivity));
        // Three titles, matched to tabs 0 to 2 by index; a missing tab is skipped and gets no
        // title or color.
        int[] typeTitles = {R.string.icon_pick_type_lib, R.string.icon_pick_type_pho, R.string.icon_pick_type_app};
        TabLayout tabLayout2 = iconPickActivity.binding.tlPackTitle;
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabLayout2.getTabAt(i);
            if (tab != null) {
                IconPickActivity.getTabTextView(tab).setText(typeTitles[i]);
                int color = ThemeManager.instance.getColor(R.attr.themeColorTextIconPickChildTabUnSelect);
                IconPickActivity.getTabTextView(tab).setTextColor(color);
            }
        }
        tabLayout2.addOnTabSelectedListener(new PickTabListener(iconPickActivity));
        // The first type tab gets a fixed highlight color instead of the unselected theme color,
        // is selected, and the icon library is initialized for it.
        TabLayout.Tab typeTab = tabLayout2.getTabAt(0);
        if (typeTab != null) {
            IconPickActivity.getTabTextView(typeTab).setTextColor(-1);
            typeTab.select();
            iconPickActivity.initIconLibrary();
        }
        // Two titles for the animation row, applied the same way as the row above.
        int[] libraryTitles = {R.string.my_favorite, R.string.explore};
        TabLayout tabLayout3 = iconPickActivity.binding.tlGifTitle;
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = tabLayout3.getTabAt(i);
            if (tab != null) {
                IconPickActivity.getTabTextView(tab).setText(libraryTitles[i]);
                int color = ThemeManager.instance.getColor(R.attr.themeColorTextIconPickChildTabUnSelect);
                IconPickActivity.getTabTextView(tab).setTextColor(color);
            }
        }
        tabLayout3.addOnTabSelectedListener(new ChildTabListener(iconPickActivity));
        iconPickActivity.binding.flRemoveGif.setOnClickListener(new IconPickClickListener(iconPickActivity, 4));
        iconPickActivity.setSelectedGif(null);
        iconPickActivity.binding.ivGifMark.setOnClickListener(new IconPickClickListener(iconPickActivity, 5));
    }

    @Override
    public void onResult(Object obj) {
        int kind = this.kind;
        IconPickActivity iconPickActivity = this.activity;
        // The default label is written before cases 3 and 5, but Java still matches every case
        // label first, so default only handles kinds other than 0, 3 and 5, such as 11.
        switch (kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) obj;
                // Kind 0 receives the reloaded edited image: it marks the picker for refresh,
                // enables the action button and makes the bitmap the only source in pendingIcon by
                // clearing drawable and iconSource.
                iconPickActivity.needsPickerRefresh = true;
                iconPickActivity.enableActionButton();
                PendingIcon pendingIcon = iconPickActivity.pendingIcon;
                pendingIcon.drawable = null;
                pendingIcon.iconSource = null;
                pendingIcon.bitmap = bitmap;
                ((ImageView) iconPickActivity.findCachedView(R.id.iv_icon)).setImageBitmap(bitmap);
                return;
            }
            default: {
                Bitmap bitmap = (Bitmap) obj;
                if (bitmap != null && !iconPickActivity.isUiUnavailable()) {
                    // previewBitmap is kept so the editor result (kind 4) can later copy it into
                    // iconBitmap.
                    iconPickActivity.previewBitmap = bitmap;
                    iconPickActivity.loadIconBitmap(bitmap, new IconFileCallback(iconPickActivity, bitmap, 1));
                    return;
                }
                return;
            }
            case 3: {
                String path = (String) obj;
                if (path != null) {
                    ResService resService = iconPickActivity.resService;
                    IconItem iconItem = new IconItem(path);
                    // Kind 3 appends a new IconItem for the path to the shared GIF list and
                    // notifies the folder listeners; a null path adds nothing.
                    resService.gifList.add(iconItem);
                    resService.updateFolderListeners(iconItem, true);
                }
                return;
            }
            case 5: {
                File file = (File) obj;
                Float zero = Float.valueOf(0.0f);
                if (file != null) {
                    // Arguments passed to the icon editor
                    Object[] args = new Object[14];
                    args[0] = 0;
                    args[1] = file.getPath();
                    args[2] = Integer.valueOf(iconPickActivity.iconBitmap.getWidth());
                    args[3] = Integer.valueOf(iconPickActivity.iconBitmap.getHeight());
                    // Slots 4 to 7 reuse the shape, effect, color and rotation stored from the
                    // previous editor result in onActivityResult kind 4, so re-editing resumes
                    // those settings; iconBitmap supplies the size.
                    args[4] = Integer.valueOf(iconPickActivity.pendingTaskCount);
                    args[5] = Integer.valueOf(iconPickActivity.loadingGifCount);
                    args[6] = Integer.valueOf(iconPickActivity.retryCount);
                    args[7] = Integer.valueOf(iconPickActivity.refreshCount);
                    args[8] = Integer.valueOf((int) DensityUtils.dpToPx(iconPickActivity.self, 300.0f));
                    args[9] = Float.valueOf(1.0f);
                    args[10] = zero;
                    args[11] = zero;
                    args[12] = ((TextView) iconPickActivity.findCachedView(R.id.et_app_name)).getText().toString();
                    args[13] = Boolean.FALSE;
                    if (!iconPickActivity.isUiUnavailable()) {
                        iconPickActivity.editorLauncher.launch(args, null);
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onResult(int code, String message) {
        int kind = this.kind;
        IconPickActivity iconPickActivity = this.activity;
        switch (kind) {
            case 6: {
                // Only code 0 unlocks the gallery feature by its key and hides the lock image in
                // the placeholder view, and only when both views exist.
                if (code == 0) {
                    FeatureUnlocker.instance.unlockFeature("UNLOCK_ICON_FROM_GALLERY");
                    View view = iconPickActivity.packPlaceholderView;
                    if (view != null) {
                        ImageView imageView = (ImageView) iconPickActivity.findCachedChildView(R.id.iv_unlock_gallery, view);
                        if (imageView != null) {
                            imageView.setVisibility(View.GONE);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                // Code -2 runs the stored failure action once and clears it; if none is stored,
                // the code falls through to the check below and is ignored.
                if (code == -2) {
                    RewardedVideoRunnable rewardedVideoRunnable = iconPickActivity.watchAdFailureCallback;
                    if (rewardedVideoRunnable != null) {
                        rewardedVideoRunnable.run();
                        iconPickActivity.watchAdFailureCallback = null;
                        return;
                    }
                }
                if (code != 0) {
                    return;
                }
                // Code 0 runs the pending purchase action once, then clears it so a repeated
                // success does not run it again.
                Runnable runnable = iconPickActivity.pendingPurchaseCallback;
                if (runnable != null) {
                    runnable.run();
                    iconPickActivity.pendingPurchaseCallback = null;
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        IconPickActivity iconPickActivity = this.activity;
        ArrayList tabs = iconPickActivity.iconTypeTabs;
        // The tab is selected before the range checks, so even a negative position reaches
        // selectTab.
        iconPickActivity.selectTab(position);
        if (position < 0) {
            return;
        }
        // Logging needs a position inside iconTypeTabs and an item with a name; for example,
        // position 3 with two tabs selects the tab but logs nothing.
        if (position < tabs.size() && ((IconPackItem) tabs.get(position)).name != null) {
            String productId = AppUtils.getProductId((IconPackItem) tabs.get(position));
            AppUtils.logAdEvent(productId + "_tabclick");
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        int kind = this.kind;
        IconPickActivity iconPickActivity = this.activity;
        switch (kind) {
            case 4: {
                Intent intent = (Intent) obj;
                if (intent != null) {
                    // When the editor asks to pick again, the re-pick runnable is only stored in
                    // pendingResumeAction, and no edit settings are kept.
                    if (intent.getBooleanExtra("PICK_IMAGE_AGAIN", false)) {
                        iconPickActivity.pendingResumeAction = new IconPickRunnable2(iconPickActivity, 6);
                        return;
                    }
                    // The bitmap that was sent to the editor becomes iconBitmap, and the settings
                    // default to shape 1 and 0 for the rest when the extras are absent; kind 5
                    // later reads these fields back.
                    iconPickActivity.iconBitmap = iconPickActivity.previewBitmap;
                    String stringExtra = intent.getStringExtra("IMAGE_PATH");
                    iconPickActivity.pendingTaskCount = intent.getIntExtra("IMAGE_SHAPE", 1);
                    iconPickActivity.loadingGifCount = intent.getIntExtra("IMAGE_EFFECT", 0);
                    iconPickActivity.retryCount = intent.getIntExtra("IMAGE_COLOR", 0);
                    iconPickActivity.refreshCount = intent.getIntExtra("IMAGE_ROTATE", 0);
                    // The edited image at IMAGE_PATH loads with kind 0, which puts it into
                    // pendingIcon.
                    iconPickActivity.loadIconImage(stringExtra, new IconPickCallback(iconPickActivity, 0));
                    return;
                }
                return;
            }
            case 7: {
                Bitmap bitmap = (Bitmap) obj;
                // A picked bitmap is written to a file through IconFileCallback kind 0, which
                // opens the editor.
                if (bitmap != null && !iconPickActivity.isUiUnavailable()) {
                    iconPickActivity.previewBitmap = bitmap;
                    iconPickActivity.loadIconBitmap(bitmap, new IconFileCallback(iconPickActivity, bitmap, 0));
                    return;
                }
                return;
            }
            case 8: {
                Uri uri = (Uri) obj;
                if (uri != null && !iconPickActivity.isUiUnavailable()) {
                    // Case 8 and the default take the same path: the Uri loads with kind 11, which
                    // onResult's default branch turns into a file for IconFileCallback kind 1.
                    iconPickActivity.loadIconImage(uri, new IconPickCallback(iconPickActivity, 11));
                    return;
                }
                return;
            }
            default: {
                Uri uri = (Uri) obj;
                if (uri != null && !iconPickActivity.isUiUnavailable()) {
                    iconPickActivity.loadIconImage(uri, new IconPickCallback(iconPickActivity, 11));
                    return;
                }
                return;
            }
        }
    }
}
