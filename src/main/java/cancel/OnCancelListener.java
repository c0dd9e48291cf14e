/*
 * Single-method callback run when an operation is cancelled.
 */
package cancel;

/**
 * Told that an operation was cancelled.
 */
public interface OnCancelListener {
    void onCancel();
}
