package views;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Ad view container that follows its activity: resume and pause start and stop what it shows.
 */
public abstract class PausableView extends FrameLayout {

    public PausableView(Context context) {
        super(context);
    }

    public abstract void resume();

    public abstract void pause();
}
