/*
 * Counts started activities to detect when the app as a whole moves between foreground and
 * background, and runs the stop task set at both edges. The pause task set runs on every resume
 * and every pause. Each run copies its set under the object's lock and then iterates the copy
 * outside the lock.
 */
package app.lifecycle3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;
import java.util.Iterator;

public final class ActivityTracker
        implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    /**
     * Number of activities between onActivityStarted and onActivityStopped; onActivityStopped
     * never lets it drop below zero.
     */
    public int startedCount = 0;

    public final HashSet<Object> stopTasks = new HashSet<>();
    public final HashSet<Object> pauseTasks = new HashSet<>();

    public ActivityTracker() {
        threading.TaskRunner.post(new tasks.IndexedTask(1, this));
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Checked before the increment, so stop tasks run only on the change from 0 to 1, for
        // example when the first activity starts after all were stopped.
        if (startedCount == 0) {
            runStopTasks();
        }
        startedCount = startedCount + 1;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        runPauseTasks();
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        runPauseTasks();
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Clamped so an unmatched stop with the count already 0 does not go negative. With one
        // activity started, 1 becomes 0 and the stop tasks run.
        startedCount = startedCount - 1;
        if (startedCount <= 0) {
            startedCount = 0;
            runStopTasks();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // These events are observed but need no handling.
        switch (event) {
            case ON_STOP -> {
            }
            case ON_START -> {
            }
        }
    }

    public void runStopTasks() {
        HashSet<Object> tasks;
        // The copy is taken under the lock, so the iteration does not read stopTasks while another
        // thread holding the lock changes it.
        synchronized (this) {
            tasks = new HashSet<>(stopTasks);
        }
        Iterator<Object> iterator = tasks.iterator();
        // Any entry in the set is treated as an error.
        if (iterator.hasNext()) {
            throw errors.IterationErrors.fromIterator(iterator);
        }
    }

    public void runPauseTasks() {
        // Same copy-then-iterate pattern as runStopTasks, applied to pauseTasks.
        HashSet<Object> tasks;
        synchronized (this) {
            tasks = new HashSet<>(pauseTasks);
        }
        Iterator<Object> iterator = tasks.iterator();
        // Any entry in the set is treated as an error.
        if (iterator.hasNext()) {
            throw errors.IterationErrors.fromIterator(iterator);
        }
    }

}
