/*
 * An ImageButton that keeps the last visibility set by callers apart from the visibility actually
 * shown. Public setVisibility records the value. setVisibilityInternal with isUserSet false
 * changes what is displayed but leaves the recorded value alone.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class UserVisibilityImageButton extends ImageButton {

    /**
     * This starts at 0, the same value as View.VISIBLE, until a caller sets visibility.
     */
    public int userVisibility;

    public final void setVisibilityInternal(int visibility, boolean isUserSet) {
        super.setVisibility(visibility);
        if (isUserSet) {
            userVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return userVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }

    public UserVisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
