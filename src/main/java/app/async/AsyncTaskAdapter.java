/*
 * Lowers the worker thread to background priority, then lets kind choose the work on both sides:
 * AsyncTask passes doInBackground's return to onPostExecute on the main thread.
 */
package app.async;

import android.os.AsyncTask;
import android.os.Process;

import app.tasks.BaseTask;

/**
 * Runs a BaseTask. Kind 1 waits in the background and applies on the main thread; other kinds
 * deliver what the background step returns.
 */
public final class AsyncTaskAdapter extends AsyncTask<Void, Void, Object> {
    public final int kind;
    public final BaseTask task;

    public AsyncTaskAdapter(int kind, BaseTask task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    protected Object doInBackground(Void... params) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        if (kind == 1) {
            task.waitUntilReady();
            return null;
        }
        return task.runInBackground();
    }

    @Override
    protected void onPostExecute(Object result) {
        // Runs only if the task was not cancelled; after cancel, onCancelled runs instead and
        // neither method below is called.
        if (kind == 1) {
            task.applyChange();
        } else {
            task.deliverResult(result);
        }
    }
}
