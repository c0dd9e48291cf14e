/*
 * Decides from an EditText's input type alone. The class bits choose phone, number or text, then
 * the variation bits pick out password, e-mail, name or postal variants. Any other kind of view
 * counts as not sensitive.
 */
package privacy;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

/**
 * Tells which views hold user data that must not be read: password, e-mail, phone, name and
 * address fields.
 */
public final class SensitiveViewFilter {
    private SensitiveViewFilter() {
    }

    public static boolean isSensitive(View view) {
        // A view that is not an EditText, including null, returns false.
        if (!(view instanceof EditText)) {
            return false;
        }
        int inputType = ((EditText) view).getInputType();
        // Class and variation are masked apart because the input type packs them together with
        // flag bits, so flags such as multi-line do not change the result.
        int inputClass = inputType & InputType.TYPE_MASK_CLASS;
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        // Every phone field counts, whatever its variation.
        if (inputClass == InputType.TYPE_CLASS_PHONE) {
            return true;
        }
        if (inputClass == InputType.TYPE_CLASS_NUMBER) {
            // Among numbers only the password variation counts, so a plain numeric field is not
            // sensitive.
            return variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        }
        // Date-time and any other class is never sensitive.
        if (inputClass != InputType.TYPE_CLASS_TEXT) {
            return false;
        }
        return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
                || variation == InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                || variation == InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS;
    }
}
