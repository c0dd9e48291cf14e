/*
 * An AppCompatDialog subclass that only passes the context and theme resource through to the
 * superclass constructor.
 */
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

/**
 * The app's own themed dialog, built by EntryCodec.createDialog.
 */
public class DialogWrapper extends AppCompatDialog {
    public DialogWrapper(Context context, int theme) {
        super(context, theme);
    }
}
