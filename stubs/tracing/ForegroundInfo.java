// Stand-in for WorkManager's WorkerWrapper: runs one work spec; no worker classes exist here, so a run ends without rescheduling.
package tracing;

import android.content.Context;
import android.util.Log;

import androidx.room.RoomDatabase;

import runtime.WorkExtras;
import taskexec.TaskRunnerImpl;
import workspec.WorkSpec;

import java.util.List;

public class ForegroundInfo {
    public final WorkSpec workSpec;
    public final TaskRunnerImpl executor;
    public final List<String> tags;
    public final WorkExtras runtimeExtras;

    /**
     * Unlike WorkManager's WorkerWrapper, which keeps the builder's context, configuration and
     * database to run the work and record its state, this copies only the spec, executor, tags and
     * runtime extras.
     */
    public ForegroundInfo(Builder builder) {
        this.workSpec = builder.workSpec;
        this.executor = builder.taskExecutor;
        this.tags = builder.tags;
        this.runtimeExtras = builder.runtimeExtras;
    }

    /** Runs the worker; answers whether the work must be rescheduled. */
    public boolean runWorker() {
        Log.w(ForegroundTracker.TAG, "No worker class " + workSpec.workerClassName + " for " + workSpec.id);
        return false;
    }

    public static class Builder {
        public final Context context;
        public final Object configuration;
        public final TaskRunnerImpl taskExecutor;
        public final ForegroundTracker tracker;
        public final RoomDatabase database;
        public final WorkSpec workSpec;
        public final List<String> tags;
        public WorkExtras runtimeExtras = new WorkExtras();

        public Builder(Context context, Object configuration, TaskRunnerImpl taskExecutor, ForegroundTracker tracker,
                       RoomDatabase database, WorkSpec workSpec, List<String> tags) {
            this.context = context.getApplicationContext();
            this.configuration = configuration;
            this.taskExecutor = taskExecutor;
            this.tracker = tracker;
            this.database = database;
            this.workSpec = workSpec;
            this.tags = tags;
        }
    }
}
