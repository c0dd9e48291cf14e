/*
 * Runs the icon editor screen: it reads the source image, shape, effect and editor transform from
 * the launching Intent, binds the layout's views, and fills two horizontal pickers, one for shape
 * masks and one for image effects. Picking an effect builds a filter object by the item's kind,
 * decodes a downsampled copy of the image with Glide, and hands it to a BitmapProcessCallback
 * along with that filter. The effectIdle and effectLoading flags keep a new effect from starting
 * while one is loading. The selected and applied positions are kept in step by selectEffect and
 * selectShape, which also tell the adapters to redraw. Back presses first run a pending
 * backAction, and a first visit plays a hint animation and hides the banner ad.
 */
package com.mivolia.iconeditor.ui;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;

import app.firebase.CallbackAdapter;
import app.iconedit.BitmapProcessCallback;
import app.iconedit.BitmapUiCallback;
import app.iconedit.DelayedHighlightTask;
import app.iconedit.EffectItem;
import app.iconedit.IconEditResultCallback;
import app.iconedit.IconEditTask;
import app.iconedit.IconPickerAdapter;
import app.iconedit.LayoutChangeListener;
import app.iconedit.LightAreaAnimatorListener;
import app.iconedit.ToolbarClickListener;
import app.iconedit.TouchHandler;
import app.ui.ViewActionRunnable;
import ads.testsuite.callback.InsetsListener;
import stylize.LowPolyFilter;
import stylize.PixelateFilter;
import stylize.RedBlueFilter;
import app.util2.AppUtils;

import com.bumptech.glide.Glide;
import com.mivolia.iconeditor.util.EasyExecutor;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivolia.iconeditor.widget.IconEditor;
import com.mivolia.iconeditor.widget.MaskView;
import com.mivolia.iconeditor.widget.color.LineColorPicker;

import image.effect.EdgeFilter;
import image.effect.OilFilter;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicBaseActivity;
import io.beldato.xiconchanger.widget.RectShadowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import filter.BaseImageFilter;
import app.util.BoundaryProxy;
import app.util.AnalyticsTracker;
import androidx.appcompat.app.AlertDialog;
import insets.UpdateRequestContinuation;
import insets.DisplayStateChange;

import binding.IconEditViews;

import compat.AdTypeChecker;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import listeners.DialogDismissListener;
import mask.PlainMask;
import styling.ActivityStyler;

import app.util.IconPackUtils;

public class IconEditActivity extends XicBaseActivity {

    /**
     * Placement argument passed to the second banner helper in loadBannerAd.
     */
    private static final String CELLULAR_BANNER = "top";

    /**
     * Inputs
     */
    private static final String IMAGE_TYPE = "IMAGE_TYPE";
    /**
     * Intent extra keys read in onCreate; each has its own default there when absent.
     */
    private static final String IMAGE_PATH = "IMAGE_PATH";
    private static final String IMAGE_SHAPE = "IMAGE_SHAPE";
    private static final String IMAGE_EFFECT = "IMAGE_EFFECT";
    private static final String IMAGE_COLOR = "IMAGE_COLOR";
    private static final String IMAGE_ROTATE = "IMAGE_ROTATE";
    private static final String EDITOR_SIZE = "EDITOR_SIZE";
    private static final String EDITOR_SCALE = "EDITOR_SCALE";
    private static final String EDITOR_DX = "EDITOR_DX";
    private static final String EDITOR_DY = "EDITOR_DY";
    private static final String IMAGE_WIDTH = "IMAGE_WIDTH";
    private static final String IMAGE_HEIGHT = "IMAGE_HEIGHT";
    private static final String SHORTCUT_LABEL = "SHORTCUT_LABEL";

    /**
     * Shape mask drawables, index 0 means no shape
     */
    public static final List<Integer> shapeMasks = Arrays.asList(0,
            R.drawable.ic_shape_round, R.drawable.ic_shape_rect,
            R.drawable.ic_shape_squircle, R.drawable.ic_shape_heart);

    /**
     * View binding
     */
    public IconEditViews binding;
    /**
     * Editor colors, init at onCreate
     */
    public int[] colors;

    /**
     * Resolved Intent, init at onCreate
     */
    public int imageType;
    public String imagePath;
    public int imageWidth;
    public int imageHeight;

    public int imageShape;
    public int imageEffect;

    public int imageColor;
    public int imageRotate;

    public int editorSize;

    public float editorScale;
    public float editorDx;
    public float editorDy;

    /**
     * Built in the constructor, before onCreate runs; onCreate may remove one entry before the
     * effect adapter is created, so positions are only fixed from that point on.
     */
    public final ArrayList<EffectItem> effects = new ArrayList<>();
    public boolean effectChanged;
    public int selectedEffectPosition;
    public int selectedShapePosition;

    /**
     * Shape picker adapter
     */
    public IconPickerAdapter shapeAdapter;
    public IconPickerAdapter effectAdapter;

    public EasyExecutor adController;
    /**
     * Volatile so that a write on one thread is seen by reads on any other thread, such as
     * callbacks that may run off the main thread.
     */
    public volatile boolean effectLoading;
    public volatile boolean effectIdle;

    public ValueAnimator animator;

    public IconEditTask hintTask;
    public DelayedHighlightTask backAction;

    /**
     * Fills the effect list in display order: source, edge, oil, red-blue, low poly, pixelate,
     * then the "more" entry, which must stay last because onEffectClicked spots it by position.
     * The oil entry alone passes an explicit 256 by 256 target size.
     */
    public IconEditActivity() {
        effects.add(new EffectItem(new CallbackAdapter(7), R.drawable.ic_effect_source,
                R.string.effect_source));
        effects.add(new EffectItem(new CallbackAdapter(8), R.drawable.ic_effect_edge,
                R.string.effect_edge));
        effects.add(new EffectItem(new CallbackAdapter(9), R.drawable.ic_effect_oil,
                R.string.effect_oil, 256, 256));
        effects.add(new EffectItem(new CallbackAdapter(10), R.drawable.ic_effect_red_blue,
                R.string.effect_red_blue));
        effects.add(new EffectItem(new CallbackAdapter(11), R.drawable.ic_effect_low_poly,
                R.string.effect_low_poly));
        effects.add(new EffectItem(new CallbackAdapter(12), R.drawable.ic_effect_pixelable,
                R.string.effect_pixelate));
        effects.add(new EffectItem(new CallbackAdapter(13), R.drawable.ic_more, R.string.more));
        // -1 means nothing is selected yet, so the first selectEffect or selectShape call has no
        // old row to refresh; effectIdle starts true so the first effect click is accepted.
        selectedEffectPosition = -1;
        selectedShapePosition = -1;
        effectIdle = true;
        selectedColor = 0;
        appliedEffectPosition = -1;
        appliedShapePosition = -1;
    }

    /**
     * Only the constructor, selectEffect and selectShape write the applied positions here; each
     * select call sets the applied position to the same index as the selected one.
     */
    public int selectedColor;
    public int appliedEffectPosition;
    public int appliedShapePosition;

    /**
     * Does nothing when the index is already selected. Otherwise it refreshes the old row, when
     * there is one, and the new row so the adapter redraws both highlights; for example going from
     * 2 to 5 calls notifyItemChanged(2), then sets both positions to 5, then calls
     * notifyItemChanged(5). effectAdapter must already be set, or the call throws.
     */
    public final void selectEffect(final int index) {
        if (selectedEffectPosition != index) {
            if (selectedEffectPosition != -1) {
                effectAdapter.notifyItemChanged(selectedEffectPosition);
            }
            selectedEffectPosition = index;
            appliedEffectPosition = index;
            effectAdapter.notifyItemChanged(selectedEffectPosition);
        }
    }

    /**
     * Same pattern as selectEffect for the shape picker; needs shapeAdapter to be set before the
     * first call.
     */
    public final void selectShape(final int index) {
        if (selectedShapePosition != index) {
            if (selectedShapePosition != -1) {
                shapeAdapter.notifyItemChanged(selectedShapePosition);
            }
            selectedShapePosition = index;
            appliedShapePosition = index;
            shapeAdapter.notifyItemChanged(selectedShapePosition);
        }
    }

    /**
     * Handles a tap on an effect row: the last row opens the companion package or a promote
     * dialog, and any other row starts applying that effect.
     */
    public final void onEffectClicked(final int position) {
        // size() - 1 still points at the "more" entry after onCreate removes the low poly item,
        // because removal shifts the later entries down.
        if (position == effects.size() - 1) {
            try {
                // getPackageInfo throws NameNotFoundException when the package is not installed,
                // so the catch branch below shows the dialog in that case; a failed launch is
                // ignored silently.
                if (getPackageManager().getPackageInfo("com.example.photocollage", 0) != null) {
                    try {
                        startActivity(getPackageManager().getLaunchIntentForPackage("com.example.photocollage"));
                    } catch (Exception ignored) {
                    }
                } else {
                    showPromoteDialog();
                }
            } catch (PackageManager.NameNotFoundException e) {
                showPromoteDialog();
            }
        } else {
            // A click while an effect is still loading is dropped, since effectIdle is false until
            // something resets it.
            if (effectIdle) {
                binding.lcpColorPicker.setSelectedColor(0);
                selectedColor = 0;
                selectEffect(position);
                effectChanged = true;
                // The filter below is chosen by the item's kind, not its position, so the removal
                // of the low poly entry in onCreate leaves the mapping intact.
                EffectItem item = effects.get(position);
                /**
                 * Effect
                 */
                Object filter;
                // Kinds 7 to 12 match the kinds given to the first six items in the constructor;
                // any other kind, such as the "more" item, gives a null filter.
                switch (item.source.getKind()) {
                    case 7:
                        filter = new CallbackAdapter(14);
                        break;
                    case 8: {
                        EdgeFilter edgeFilter = new EdgeFilter();
                        filter = edgeFilter;
                        // The edge and oil filters are set up through fields here, while the last
                        // three filters take an argument in their constructors instead.
                        edgeFilter.primaryParam = BaseImageFilter.DEFAULT_PRIMARY_PARAM;
                        edgeFilter.secondaryParam = BaseImageFilter.DEFAULT_SECONDARY_PARAM;
                        break;
                    }
                    case 9: {
                        OilFilter oilFilter = new OilFilter();
                        filter = oilFilter;
                        oilFilter.size = 256;
                        break;
                    }
                    case 10:
                        filter = new RedBlueFilter(7);
                        break;
                    case 11:
                        filter = new LowPolyFilter(7);
                        break;
                    case 12:
                        filter = new PixelateFilter(7);
                        break;
                    default:
                        filter = null;
                        break;
                }
                /**
                 * Icon
                 */
                effectIdle = false;
                // These flags are set before the delayed task is posted and the decode starts, so
                // a second tap that arrives during loading is rejected by the effectIdle check.
                effectLoading = true;
                // Runs IconEditTask mode 2 one second later, whether or not the decode has
                // finished by then.
                binding.rootView.postDelayed(new IconEditTask(this, 2), 1000);
                // Bitmap Callback

                BitmapProcessCallback t = new BitmapProcessCallback(this, filter, 1);
                // The sample size is worked out from the source size and the item's target size,
                // and both source dimensions are divided by it for Glide's override. If it
                // returned 4 for a 2048x1024 image, the decode would be 512x256. Skipping the
                // memory cache and disk cache forces a fresh decode on every tap, and submit()
                // delivers the bitmap to t, which holds the chosen filter.
                int sampleSize = AnalyticsTracker.calculateSampleSize(imageWidth, imageHeight, item.width, item.height);
                /**
                 * Bitmap decode
                 */
                Glide.with(this)
                        .asBitmap()
                        .load(imagePath)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .override(imageWidth / sampleSize, imageHeight / sampleSize)
                        .addListener((com.bumptech.glide.request.RequestListener) t)
                        .submit();
            }
        }
    }

    /**
     * Builds a non-cancelable dialog, so only the listeners on its close and try views can dismiss
     * it or act on it.
     */
    public final void showPromoteDialog() {
        final View view = View.inflate(this, R.layout.dialog_promote_xpc_icon_edit, null);
        // Posted so the runnable runs after the inflated view is attached and laid out.
        view.post(new ViewActionRunnable(1, view));
        AlertDialog.Builder g = new AlertDialog.Builder(this, R.style.AppTheme_TransparentDialog).setView(view);
        g.setCancelable(false);
        AlertDialog dialog = g.create();
        view.findViewById(R.id.iv_close)
                .setOnClickListener(new DialogDismissListener(dialog, 0));
        view.findViewById(R.id.btn_try).setOnClickListener(
                new com.mbridge.msdk.config.dynamic.baseview.cusview.a_2(1, this, dialog));

        dialog.show();
        // The width is changed after show(), once the dialog window exists, so the dialog spans
        // the full display width instead of the theme's default width.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Static helper that fades the hint layout to transparent over 300 ms; the listener handles
     * what happens when the fade ends.
     */
    public static void fadeOutEditHint(IconEditActivity activity) {
        activity.binding.slImageEditHint.animate().alpha(0).setDuration(300)
                .setListener(new LightAreaAnimatorListener(activity, 1))
                .start();
    }

    /**
     * Hides the ad container for ad-free users and on a first visit to the editor, since the
     * first-visit flag defaults to true when it was never stored.
     */
    public final void loadBannerAd() {
        final ViewGroup adContainer = (ViewGroup) findCachedView(R.id.fl_ad);
        // Ignore Ad if pro user
        if (IconPackUtils.isAdFree(getApplicationContext())
                || getSharedPreferences("UserRecord", Context.MODE_PRIVATE)
                .getBoolean("IS_FIRST_ENTER_ICON_EDITOR", true)) {
            adContainer.setVisibility(View.GONE);
        } else {
            // The extra defaults to true, so the first helper is used unless the launcher passed
            // false explicitly.
            if (getIntent().getBooleanExtra("SHOWED_INTERSTITIAL_AD", true)) {
                AppUtils.showMaxBanner("IconEdit", "IconCrop", "YOUR_AD_UNIT_ID", adContainer, null);
            } else {
                AppUtils.showAdMobBanner("IconEdit", adContainer, "YOUR_ADMOB_BANNER_UNIT_ID", CELLULAR_BANNER);
            }
        }
    }


    /**
     * A pending backAction consumes one back press and is then cleared, so the next press goes on
     * to the normal handling.
     */
    @Override
    public final void onBackPressed() {
        if (backAction != null) {
            backAction.run();
            backAction = null;
        } else {
            // Image type 1 finishes with RESULT_CANCELED and PICK_IMAGE_AGAIN set to true, which
            // lets the caller tell this exit apart from a plain cancel.
            if (imageType == 1) {
                Intent intent = new Intent();
                intent.putExtra("PICK_IMAGE_AGAIN", true);
                setResult(RESULT_CANCELED, intent);
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Order matters here: the views are bound before anything touches binding, effects is trimmed
     * before its adapter is built, and each adapter is set before the matching select call.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Picks a different navigation bar color depending on whether the SDK level is below
        // Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            getWindow().setNavigationBarColor(50 << 24);
        } else {
            getWindow().setNavigationBarColor(0x01000000);
        }
        ActivityStyler.apply(this);

        // Inflated without a parent; the root is used as the binding's FrameLayout and then passed
        // to setContentView.
        final View root = getLayoutInflater().inflate(R.layout.activity_icon_edit, null, false);
        // Bind the layout's views, failing on the first missing one
        int missingId;
        // Labeled blocks: each lookup stores its id in missingId first, so "break missing" falls
        // through to the throw naming the view that is absent, while "break bound" skips the throw
        // once every view has been found.
        bound:
        {
            missing:
            {
                missingId = R.id.fab_hide_image_edit_hint;
                FloatingActionButton fabHideImageEditHint = (FloatingActionButton) BoundaryProxy.findChildViewById(missingId, root);
                if (fabHideImageEditHint == null) break missing;
                missingId = R.id.fl_ad;
                FrameLayout flAd = (FrameLayout) BoundaryProxy.findChildViewById(missingId, root);
                if (flAd == null) break missing;
                missingId = R.id.fl_editor_bound;
                FrameLayout flEditorBound = (FrameLayout) BoundaryProxy.findChildViewById(missingId, root);
                if (flEditorBound == null) break missing;
                missingId = R.id.fl_top_bg;
                FrameLayout flTopBg = (FrameLayout) BoundaryProxy.findChildViewById(missingId, root);
                if (flTopBg == null) break missing;
                missingId = R.id.ib_back;
                // The back button, scroll view, toolbar and title are only checked to exist here;
                // they are not kept in the binding.
                if ((AppCompatImageButton) BoundaryProxy.findChildViewById(missingId, root) == null) break missing;
                missingId = R.id.ie_editor;
                IconEditor ieEditor = (IconEditor) BoundaryProxy.findChildViewById(missingId, root);
                if (ieEditor == null) break missing;
                missingId = R.id.iv_rotate;
                AppCompatImageView ivRotate = (AppCompatImageView) BoundaryProxy.findChildViewById(missingId, root);
                if (ivRotate == null) break missing;
                missingId = R.id.iv_xpc_promote;
                AppCompatImageView ivXpcPromote = (AppCompatImageView) BoundaryProxy.findChildViewById(missingId, root);
                if (ivXpcPromote == null) break missing;
                missingId = R.id.lcp_color_picker;
                LineColorPicker lcpColorPicker = (LineColorPicker) BoundaryProxy.findChildViewById(missingId, root);
                if (lcpColorPicker == null) break missing;
                missingId = R.id.ll_hint;
                LinearLayout llHint = (LinearLayout) BoundaryProxy.findChildViewById(missingId, root);
                if (llHint == null) break missing;
                missingId = R.id.mv_icon;
                MaskView mvIcon = (MaskView) BoundaryProxy.findChildViewById(missingId, root);
                if (mvIcon == null) break missing;
                missingId = R.id.pb_wait;
                ProgressBar pbWait = (ProgressBar) BoundaryProxy.findChildViewById(missingId, root);
                if (pbWait == null) break missing;
                missingId = R.id.rv_effect_pick;
                RecyclerView rvEffectPick = (RecyclerView) BoundaryProxy.findChildViewById(missingId, root);
                if (rvEffectPick == null) break missing;
                missingId = R.id.rv_shape_picker;
                RecyclerView rvShapePicker = (RecyclerView) BoundaryProxy.findChildViewById(missingId, root);
                if (rvShapePicker == null) break missing;
                missingId = R.id.sl_image_edit_hint;
                RectShadowLayout slImageEditHint = (RectShadowLayout) BoundaryProxy.findChildViewById(missingId, root);
                if (slImageEditHint == null) break missing;
                missingId = R.id.sv_image_edit;
                if ((ScrollView) BoundaryProxy.findChildViewById(missingId, root) == null) break missing;
                missingId = R.id.tb_include;
                if ((Toolbar) BoundaryProxy.findChildViewById(missingId, root) == null) break missing;
                missingId = R.id.tv_action_btn;
                AppCompatTextView tvActionBtn = (AppCompatTextView) BoundaryProxy.findChildViewById(missingId, root);
                if (tvActionBtn == null) break missing;
                missingId = R.id.tv_label;
                AppCompatTextView tvLabel = (AppCompatTextView) BoundaryProxy.findChildViewById(missingId, root);
                if (tvLabel == null) break missing;
                missingId = R.id.tv_title;
                if ((AppCompatTextView) BoundaryProxy.findChildViewById(missingId, root) == null) break missing;
                missingId = R.id.v_color_pick_bg;
                View vColorPickBg = BoundaryProxy.findChildViewById(missingId, root);
                if (vColorPickBg == null) break missing;
                // Reached only when all views were found, so none of the binding's fields are
                // null.
                binding = new IconEditViews((FrameLayout) root, fabHideImageEditHint, flAd, flEditorBound,
                        flTopBg, ieEditor, ivRotate, ivXpcPromote, lcpColorPicker, llHint, mvIcon, pbWait,
                        rvEffectPick, rvShapePicker, slImageEditHint, tvActionBtn, tvLabel, vColorPickBg);
                break bound;
            }
            // getResourceName turns the failing id into its resource name for the error message.
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Setting the content view only after binding succeeds means a missing view aborts
        // onCreate before the layout is shown.
        setContentView(binding.rootView);
        final FrameLayout frame_layout = binding.rootView;

        // Draw edge-to-edge and apply window insets on Android 15+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM
                && frame_layout != null
        ) {
            // From SDK level VANILLA_ICE_CREAM upward, the window stops fitting system windows and
            // an insets listener is installed on the root frame.
            AdTypeChecker.setDecorFitsSystemWindows(getWindow(), false);
            InsetsListener insetsListener = new InsetsListener(4);
            WeakHashMap<?, ?> viewMap = DisplayStateChange.viewMap;
            UpdateRequestContinuation.setInsetsListener(frame_layout, insetsListener);
        }
        getWindow().getDecorView().setBackgroundColor(0xFF2EA2FF);

        /**
         * Remove the low poly effect on devices with less than 2 GB of RAM
         */
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // totalMem is in bytes, so the limit 2147483648 equals 2^31 bytes. Index 4 is the low poly
        // entry, given the constructor's order.
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        if (mi.totalMem < 2147483648L) {
            effects.remove(4);
        }

        // The hint overlay gets a touch handler but stays hidden unless the first-visit branch
        // below shows it.
        binding.slImageEditHint.setOnTouchListener(new TouchHandler(0, this));
        binding.slImageEditHint.setVisibility(View.GONE);
        binding.llHint.setVisibility(View.GONE);

        // Created before loadBannerAd is called.
        adController = new EasyExecutor(this, "iea");
        // Load banner ad
        loadBannerAd();

        /* Play the hint animation for the first time entering this page. */
        if (getSharedPreferences("UserRecord", Context.MODE_PRIVATE)
                .getBoolean("IS_FIRST_ENTER_ICON_EDITOR", true)) {
            // On a first visit the hint overlay is shown fully lit and the hint text starts
            // transparent, and IconEditTask mode 1 runs 200 ms later; hintTask is kept in a field
            // for later use.
            hintTask = new IconEditTask(this, 3);

            binding.slImageEditHint.setFullLight(true);
            binding.slImageEditHint.setVisibility(View.VISIBLE);
            binding.llHint.setVisibility(View.VISIBLE);
            binding.llHint.setAlpha(0);
            binding.llHint.postDelayed(new IconEditTask(this, 1), 200);
        }

        // Palette passed to the line color picker; entry 0 is transparent and is followed by the
        // 500 shades.
        colors = new int[]{
                getColor(R.color.transparent),
                getColor(R.color.red_500), getColor(R.color.pink_500),
                getColor(R.color.purple_500),
                getColor(R.color.deepPurple_500),
                getColor(R.color.indigo_500), getColor(R.color.blue_500),
                getColor(R.color.lightBlue_500),
                getColor(R.color.cyan_500), getColor(R.color.teal_500),
                getColor(R.color.green_500),
                getColor(R.color.lightGreen_500),
                getColor(R.color.lime_500),
                getColor(R.color.yellow_500), getColor(R.color.amber_500),
                getColor(R.color.orange_500),
                getColor(R.color.deepOrange_500),
                getColor(R.color.brown_500),
                getColor(R.color.grey_500),
                getColor(R.color.blueGrey_500)
        };

        // Resolve input parameters
        final Intent intent = getIntent();
        // Defaults when an extra is absent: type -1, size 0 for width, height and editor size,
        // shape 1, effect, color and rotation 0, scale 1, offsets 0. A zero width or height also
        // reaches the sample-size calculations below.
        imageType = intent.getIntExtra(IMAGE_TYPE, -1);
        imagePath = intent.getStringExtra(IMAGE_PATH);
        imageWidth = intent.getIntExtra(IMAGE_WIDTH, 0);
        imageHeight = intent.getIntExtra(IMAGE_HEIGHT, 0);
        imageShape = intent.getIntExtra(IMAGE_SHAPE, 1);
        imageEffect = intent.getIntExtra(IMAGE_EFFECT, 0);
        imageColor = intent.getIntExtra(IMAGE_COLOR, 0);
        imageRotate = intent.getIntExtra(IMAGE_ROTATE, 0);
        editorSize = intent.getIntExtra(EDITOR_SIZE, 0);
        editorScale = intent.getFloatExtra(EDITOR_SCALE, 1);
        editorDx = intent.getFloatExtra(EDITOR_DX, 0);
        editorDy = intent.getFloatExtra(EDITOR_DY, 0);
        // Set label
        final String label = intent.getStringExtra(SHORTCUT_LABEL);
        // The label is set first; IconEditTask mode 0 is posted to the color background view so it
        // runs after that view's layout pass.
        binding.tvLabel.setText(label);
        binding.vColorPickBg.post(new IconEditTask(this, 0));

        // Promote XPC
        try {
            // Shows the promote image only when the companion package is missing, which includes
            // the NameNotFoundException path; both paths attach the same click listener.
            if (getPackageManager().getPackageInfo("com.example.photocollage", 0) != null) {
                binding.ivXpcPromote.setVisibility(View.GONE);
            } else {
                binding.ivXpcPromote.setVisibility(View.VISIBLE);
                binding.ivXpcPromote.setOnClickListener(new ToolbarClickListener(this, 1));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
            binding.ivXpcPromote.setVisibility(View.VISIBLE);
            binding.ivXpcPromote.setOnClickListener(new ToolbarClickListener(this, 1));
        }
        // ToolbarClickListener modes: 1 for the promote image, 2 for rotate, 0 for the confirm
        // action below.
        binding.ivRotate.setOnClickListener(new ToolbarClickListener(this, 2));

        /**
         * Menu Bar
         */
        setupToolbar(0, true);
        ((AppCompatTextView) findViewById(R.id.tv_action_btn))
                .setText(R.string.confirm);

        // tv_action_btn is the same view as binding.tvActionBtn, so the text set just above and
        // this listener apply to one view.
        binding.tvActionBtn.setOnClickListener(new ToolbarClickListener(this, 0));

        // Color changes go to IconEditResultCallback mode 2.
        binding.lcpColorPicker.setColors(colors);
        binding.lcpColorPicker.setOnColorChangedListener(new IconEditResultCallback(this, 2));

        /**
         * Shape selector recyclerView
         * setup RecyclerView, adapter, layoutManager
         */
        binding.rvShapePicker.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        );
        // disable change animations
        final SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.rvShapePicker.getItemAnimator();

        // Change animations are turned off so that the notifyItemChanged calls from selectShape
        // rebind the row in place instead of cross-fading it.
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }

        // Shape taps go to mode 3; the adapter must be assigned before selectShape below, which
        // notifies it.
        shapeAdapter = new IconPickerAdapter(this, shapeMasks);
        shapeAdapter.clickListener = new IconEditResultCallback(this, 3);
        binding.rvShapePicker.setAdapter(shapeAdapter);
        // Select the initial shape
        final int shape = imageShape;
        // Maps the incoming shape to a picker position and mask: 1 gives position 0 with a
        // PlainMask, 2 gives the round mask at position 1, 3 the squircle at 3, 4 the heart at 4.
        if (shape != 1) {
            if (shape != 2) {
                if (shape != 3) {
                    if (shape != 4) {
                        // Any other value selects position 2, the rect drawable in shapeMasks,
                        // without setting a mask on mvIcon.
                        selectShape(2);
                    } else {
                        selectShape(4);
                        binding.mvIcon.setMask(R.drawable.ic_shape_heart);
                    }
                } else {
                    selectShape(3);
                    binding.mvIcon.setMask(R.drawable.ic_shape_squircle);
                }
            } else {
                binding.mvIcon.setMask(R.drawable.ic_shape_round);
                selectShape(1);
            }
        } else {
            selectShape(0);
            binding.mvIcon.setMask(new PlainMask(0));
        }

        /**
         * Effect selector recyclerView
         */
        binding.rvEffectPick.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        );
        // disable change animations
        final SimpleItemAnimator itemAnimatorEffect = (SimpleItemAnimator) binding.rvEffectPick.getItemAnimator();
        if (itemAnimatorEffect != null) {
            itemAnimatorEffect.setSupportsChangeAnimations(false);
        }

        // Built after the low-memory removal, so the adapter sees the final list; effect taps go
        // to IconEditResultCallback mode 0.
        effectAdapter = new IconPickerAdapter(this, effects);
        effectAdapter.clickListener = new IconEditResultCallback(this, 0);
        binding.rvEffectPick.setAdapter(effectAdapter);

        // Scale and drag events from the editor go to modes 4 and 5, and a layout listener is
        // added to it.
        binding.ieEditor.setOnScaleChangeListener(new IconEditResultCallback(this, 4));
        binding.ieEditor.setOnViewDragListener(new IconEditResultCallback(this, 5));
        // LayoutChangeListener mode 0 reacts to layout changes of the editor view.
        final LayoutChangeListener layoutChangeListener = new LayoutChangeListener(0, this);
        binding.ieEditor.addOnLayoutChangeListener(layoutChangeListener);
        /**
         * Bitmap decode
         */
        final int sampleSize = AnalyticsTracker.calculateSampleSize(imageWidth, imageHeight, 512, 512);
        // The initial decode targets 512 by 512 through the sample size, skips both caches like
        // the effect decode, and hands the bitmap to BitmapUiCallback rather than to an effect
        // callback.
        Glide.with(IconEditActivity.this)
                .asBitmap()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(imagePath)
                .transition(BitmapTransitionOptions.withCrossFade())
                .override(imageWidth / sampleSize, imageHeight / sampleSize)
                .addListener((com.bumptech.glide.request.RequestListener) new BitmapUiCallback(IconEditActivity.this))
                .submit();
        // Posted to the editor so IconEditTask mode 4 runs after the editor has been laid out.
        binding.ieEditor.post(new IconEditTask(this, 4));
    }

}
