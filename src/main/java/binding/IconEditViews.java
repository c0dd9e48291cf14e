/*
 * Holds every view of the icon editing screen as a final field. All of them are passed in at once
 * through the constructor and never replaced. Nothing here finds, inflates or checks the views, so
 * a null passed in stays null. getRoot and rootView refer to the same outermost FrameLayout.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mivolia.iconeditor.widget.IconEditor;
import com.mivolia.iconeditor.widget.MaskView;
import com.mivolia.iconeditor.widget.color.LineColorPicker;

import io.beldato.xiconchanger.widget.RectShadowLayout;

/**
 * Views of activity_icon_edit, named after their ids.
 */
public final class IconEditViews {
    public final FrameLayout rootView;
    public final FloatingActionButton fabHideImageEditHint;
    public final FrameLayout flAd;
    public final FrameLayout flEditorBound;
    public final FrameLayout flTopBg;
    public final IconEditor ieEditor;
    public final AppCompatImageView ivRotate;
    public final AppCompatImageView ivXpcPromote;
    public final LineColorPicker lcpColorPicker;
    public final LinearLayout llHint;
    public final MaskView mvIcon;
    public final ProgressBar pbWait;
    public final RecyclerView rvEffectPick;
    public final RecyclerView rvShapePicker;
    public final RectShadowLayout slImageEditHint;
    public final AppCompatTextView tvActionBtn;
    public final AppCompatTextView tvLabel;
    public final View vColorPickBg;

    /**
     * The parameters come in the same order as the fields: rootView first, then the rest
     * alphabetically by name. Several parameters share a type, such as the three FrameLayouts
     * after the fab, the two image views, the two RecyclerViews and the two text views. Swapping
     * two of them still compiles, so match the arguments by name.
     */
    public IconEditViews(FrameLayout rootView, FloatingActionButton fabHideImageEditHint, FrameLayout flAd,
                         FrameLayout flEditorBound, FrameLayout flTopBg, IconEditor ieEditor,
                         AppCompatImageView ivRotate, AppCompatImageView ivXpcPromote,
                         LineColorPicker lcpColorPicker, LinearLayout llHint, MaskView mvIcon, ProgressBar pbWait,
                         RecyclerView rvEffectPick, RecyclerView rvShapePicker, RectShadowLayout slImageEditHint,
                         AppCompatTextView tvActionBtn, AppCompatTextView tvLabel, View vColorPickBg) {
        this.rootView = rootView;
        this.fabHideImageEditHint = fabHideImageEditHint;
        this.flAd = flAd;
        this.flEditorBound = flEditorBound;
        this.flTopBg = flTopBg;
        this.ieEditor = ieEditor;
        this.ivRotate = ivRotate;
        this.ivXpcPromote = ivXpcPromote;
        this.lcpColorPicker = lcpColorPicker;
        this.llHint = llHint;
        this.mvIcon = mvIcon;
        this.pbWait = pbWait;
        this.rvEffectPick = rvEffectPick;
        this.rvShapePicker = rvShapePicker;
        this.slImageEditHint = slImageEditHint;
        this.tvActionBtn = tvActionBtn;
        this.tvLabel = tvLabel;
        this.vColorPickBg = vColorPickBg;
    }

    /**
     * Returns the same FrameLayout that was passed as rootView.
     */
    public FrameLayout getRoot() {
        return rootView;
    }
}
