// Stand-in for Google Play services Tasks: finished tasks and tasks that wait for others.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        TaskCompletionSource<TResult> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }

    public static Task<Void> whenAll(Task<?>... tasks) {
        return whenAllComplete(tasks).continueWithTask(Runnable::run, all -> {
            for (Task<?> task : tasks) {
                if (task.isCanceled()) {
                    TaskCompletionSource<Void> canceled = new TaskCompletionSource<>();
                    canceled.getTask().trySetCanceled();
                    return canceled.getTask();
                }
            }
            for (Task<?> task : tasks) {
                if (!task.isSuccessful()) {
                    // This gives the first failing task's own exception, whereas Play services
                    // fails with an ExecutionException that counts the failed tasks.
                    return forException(task.getException());
                }
            }
            return forResult(null);
        });
    }

    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        List<Task<?>> list = new ArrayList<>(Arrays.asList(tasks));
        TaskCompletionSource<List<Task<?>>> source = new TaskCompletionSource<>();
        if (list.isEmpty()) {
            source.setResult(list);
            return source.getTask();
        }
        AtomicInteger left = new AtomicInteger(list.size());
        for (Task<?> task : list) {
            task.addOnCompleteListener(Runnable::run, done -> {
                if (left.decrementAndGet() == 0) {
                    // This completes on whichever thread finishes the last task, whereas Play
                    // services completes whenAllComplete through the main thread.
                    source.setResult(list);
                }
            });
        }
        return source.getTask();
    }
}
