/*
 * Holds twenty-two views that are handed in already found; the class looks nothing up and does no
 * work. Each field is final and set once in the constructor. No argument is checked, so a null
 * passed in stays null and fails only where that field is used.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

/**
 * The views of activity_icon_pick that IconPickActivity keeps, named after their ids.
 */
public final class ActivityIconPickBinding {
    /**
     * The root view of the layout, returned to the activity as its content.
     */
    public final LinearLayout root;
    public final FrameLayout flAd;
    public final FrameLayout flBottom;
    public final FrameLayout flCenter;
    public final FrameLayout flContainer;
    /**
     * A RelativeLayout despite its fl prefix, unlike the other fl fields.
     */
    public final RelativeLayout flGifEmpty;
    public final FrameLayout flIconGif;
    public final FrameLayout flIconPack;
    public final FrameLayout flPackPlaceholder;
    public final FrameLayout flRemoveGif;
    public final AppCompatImageView ivGifMark;
    public final AppCompatImageView ivGifRemove;
    public final AppCompatImageView ivIconBadge;
    public final LinearLayout llRemoveMark;
    /**
     * The only list view here; it shows no items until it has an adapter and a layout manager.
     */
    public final RecyclerView rvMyFavoriteGif;
    public final TabLayout tlGifTitle;
    public final TabLayout tlIconType;
    public final TabLayout tlPackTitle;
    /**
     * Plain Views rather than containers, like the three that follow.
     */
    public final View vFixCorner;
    public final View vGifMark0;
    public final View vGifMark1;
    public final View vTouchShield;

    /**
     * Arguments follow field order. Many share the type FrameLayout or AppCompatImageView, so
     * swapping two of them still compiles and binds the wrong views.
     */
    public ActivityIconPickBinding(LinearLayout root, FrameLayout flAd, FrameLayout flBottom, FrameLayout flCenter,
            FrameLayout flContainer, RelativeLayout flGifEmpty, FrameLayout flIconGif, FrameLayout flIconPack,
            FrameLayout flPackPlaceholder, FrameLayout flRemoveGif, AppCompatImageView ivGifMark,
            AppCompatImageView ivGifRemove, AppCompatImageView ivIconBadge, LinearLayout llRemoveMark,
            RecyclerView rvMyFavoriteGif, TabLayout tlGifTitle, TabLayout tlIconType, TabLayout tlPackTitle,
            View vFixCorner, View vGifMark0, View vGifMark1, View vTouchShield) {
        this.root = root;
        this.flAd = flAd;
        this.flBottom = flBottom;
        this.flCenter = flCenter;
        this.flContainer = flContainer;
        this.flGifEmpty = flGifEmpty;
        this.flIconGif = flIconGif;
        this.flIconPack = flIconPack;
        this.flPackPlaceholder = flPackPlaceholder;
        this.flRemoveGif = flRemoveGif;
        this.ivGifMark = ivGifMark;
        this.ivGifRemove = ivGifRemove;
        this.ivIconBadge = ivIconBadge;
        this.llRemoveMark = llRemoveMark;
        this.rvMyFavoriteGif = rvMyFavoriteGif;
        this.tlGifTitle = tlGifTitle;
        this.tlIconType = tlIconType;
        this.tlPackTitle = tlPackTitle;
        this.vFixCorner = vFixCorner;
        this.vGifMark0 = vGifMark0;
        this.vGifMark1 = vGifMark1;
        this.vTouchShield = vTouchShield;
    }
}
