/*
 * Its onClick ignores every click, so setting it makes a view clickable without any action.
 */
package app.ui2;

import android.view.View;

import io.beldato.xiconchanger.activity.IconPickActivity;

// No operation click listener
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
