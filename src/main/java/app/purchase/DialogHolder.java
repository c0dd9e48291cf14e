/*
 * Mutable box for one DialogWrapper reference, null until assigned.
 */
package app.purchase;

import app.dialog.DialogWrapper;

public final class DialogHolder {
    public DialogWrapper dialog;
}
