package tasks;

import android.os.AsyncTask;

import com.facebook.applinks.b_2;

/**
 * Runs a task's background step with the listener, then hands the listener and the result to its
 * main-thread step.
 */
public final class BackgroundTasks extends AsyncTask<Void, Void, Object> {
    public final Object listener;
    public final b_2 task;

    private BackgroundTasks(Object listener, b_2 task) {
        this.listener = listener;
        this.task = task;
    }

    public static BackgroundTasks create(Object listener, b_2 task) {
        return new BackgroundTasks(listener, task);
    }

    public final void execute() {
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected Object doInBackground(Void... params) {
        return task.x(listener);
    }

    @Override
    protected void onPostExecute(Object result) {
        task.r(listener, result);
    }
}
