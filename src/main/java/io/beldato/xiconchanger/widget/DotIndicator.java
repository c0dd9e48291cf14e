/*
 * Draws a row of dots that marks the selected page of a ViewPager, using a day or night image pair
 * chosen once when the view is built. The dot count must be set, by setDotCount or by
 * setupWithViewPager from the adapter, before addDots makes the children; addDots then does
 * nothing while any child exists. setDot swaps the selected image from the old dot to the new one,
 * and a page-change listener calls it on each page selection.
 */
package io.beldato.xiconchanger.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.beldato.xiconchanger.theme.ThemeManager;

import io.beldato.xiconchanger.R;

public class DotIndicator extends LinearLayout {
  
  /**
   * With 0 no dots are made and setDot returns at once.
   */
  public int dotCount;
  public int selectedDrawable;
  public int unselectedDrawable;
  /**
   * -1 means no position has been set; otherwise addDots reapplies it after building the dots.
   */
  public int pendingDot = -1;
  public int currentDot;
  
  public DotIndicator(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    // Read only here, so a theme switch needs a new view.
    if (ThemeManager.instance.isNightMode()) {
      selectedDrawable = R.drawable.icon_pick_apps_dot_dark_white;
      unselectedDrawable = R.drawable.icon_pick_apps_dot_gray_white;
    } else {
      selectedDrawable = R.drawable.icon_pick_apps_dot_dark_black;
      unselectedDrawable = R.drawable.icon_pick_apps_dot_gray_black;
    }
    
    setOrientation(LinearLayout.HORIZONTAL);
    setGravity(Gravity.CENTER);
  }
  
  public final void addDots() {
    if (getChildCount() != 0) {
      return;
    }
    
    for (int i = 0; i < dotCount; i++) {
      ImageView im = new AppCompatImageView(getContext(), null);
      // Converts dp to px with rounding: density 3 gives 8*3+0.5 = 24.5, so 24 px dots, and 15.5,
      // so 15 px margins.
      int size = (int) (getResources().getDisplayMetrics().density * 8 + 0.5f);
      int margin = (int) (getResources().getDisplayMetrics().density * 5 + 0.5f);
      LayoutParams parms = new LayoutParams(size, size);
      parms.leftMargin = parms.rightMargin = margin;
      
      im.setLayoutParams(parms);
      im.setImageResource(unselectedDrawable);
      addView(im);
    }
    if (pendingDot != -1) {
      setDot(pendingDot);
    }
  }
  
  @Override public void onFinishInflate() {
    super.onFinishInflate();
    addDots();
  }
  
  public void setDot(int pos) {
    if (dotCount == 0) {
      return;
    }
    // On the first call currentDot is set to pos, so the unselect step hits the same dot that is
    // then selected, e.g. setDot(2) clears dot 2 and marks it again.
    if (pendingDot == -1) {
      pendingDot = pos;
      currentDot = pos;
    }
    ((ImageView) getChildAt(currentDot)).setImageResource(unselectedDrawable);
    ((ImageView) getChildAt(pos)).setImageResource(selectedDrawable);
    
    pendingDot = pos;
    currentDot = pos;
  }
  
  public void setDotCount(int dotCount) {
    this.dotCount = dotCount;
  }
  
  /**
   * The count is read once; later adapter changes are not reflected, and if inflation already made
   * dots, addDots keeps them. No dot is marked until setDot runs or a page is selected.
   */
  public void setupWithViewPager(ViewPager vp) {
    PagerAdapter adapter = vp.getAdapter();
    if (adapter != null) {
      setDotCount(adapter.getCount());
    }
    
    addDots();
    
    vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageSelected(int position) {
        setDot(position);
      }
    });
  }
}
