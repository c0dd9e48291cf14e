/*
 * RecyclerView whose setAdapter applies the two public mode fields just before attaching the
 * adapter, so the fields must be set before setAdapter to take effect; changing them afterwards
 * does nothing until the next setAdapter.
 */
package io.beldato.xiconchanger.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the app's lists: scrollbarMode 1 shows the vertical scrollbar; lowMemoryMode
 * keeps no off-screen item views in the cache.
 */
public class XicScrollbarRecyclerView extends RecyclerView {

    public int scrollbarMode;
    public boolean lowMemoryMode;

    public XicScrollbarRecyclerView(Context context) {
        super(context);
    }

    public XicScrollbarRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XicScrollbarRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        setVerticalScrollBarEnabled(scrollbarMode == 1);
        if (lowMemoryMode) {
            // With size 0 off-screen item views go straight to the recycled pool; when the mode is
            // off the cache size is left as it was.
            setItemViewCacheSize(0);
        }
        super.setAdapter(adapter);
    }
}
