/*
 * Checks each edit of a label field and rolls back edits that contain disallowed characters.
 * Accepted text becomes both the activity's currentQuery and the pending app item's label, and
 * then enableActionButton is called. A rejected edit restores currentQuery and puts the cursor at
 * its end.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.beldato.xiconchanger.activity.IconPickActivity;

public final class InputTextWatcher implements TextWatcher {
    public final IconPickActivity activity;
    public final EditText editText;

    public InputTextWatcher(IconPickActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String charSequence = s.toString();
        boolean sanitized = true;
        int i2 = 0;
        int length = charSequence.length();
        while (true) {
            if (i2 < length) {
                char c = charSequence.charAt(i2);
                // A char passes if it is NUL, tab, LF or CR, or if it lies in 0x20..0xD7FF or
                // 0xE000..0xFFFD. Other control chars, such as 7, fail. Surrogate halves fail too,
                // so any character outside the Basic Multilingual Plane is rejected, including
                // most emoji.
                if (c != 0 && c != '\t' && c != '\n' && c != '\r' && (c < 32 || c > 55295) && (c < 57344 || c > 65533)) {
                    sanitized = false;
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
        if (!sanitized) {
            // setText with the old text triggers this watcher again, and that text runs through
            // the same check.
            this.editText.setText(this.activity.currentQuery);
            this.editText.setSelection(this.activity.currentQuery.length());
            return;
        }
        this.activity.currentQuery = s.toString();
        // appItem must be non-null here, because the label is written without a check.
        this.activity.pendingIcon.appItem.label = s.toString();
        this.activity.enableActionButton();
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
