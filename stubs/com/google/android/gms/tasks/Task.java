// Stand-in for Google Play services Tasks Task: a result that completes once, with listeners and continuations.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class Task<TResult> {
    static final Executor MAIN_THREAD = new Executor() {
        private Handler handler;

        @Override
        public synchronized void execute(Runnable command) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.post(command);
        }
    };

    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    Task() {
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            checkReadable();
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        synchronized (lock) {
            checkReadable();
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnCompleteListener(MAIN_THREAD, task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnCompleteListener(MAIN_THREAD, task -> {
            if (!task.isSuccessful() && !task.isCanceled()) {
                listener.onFailure(task.getException());
            }
        });
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenDone(executor, () -> listener.onComplete(this));
        return this;
    }

    @SuppressWarnings("unchecked")
    public <TContinuationResult> Task<TContinuationResult> continueWith(
            Executor executor, Continuation<? super TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> source = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            try {
                source.setResult(((Continuation<TResult, TContinuationResult>) continuation).then(this));
            } catch (CancellationException e) {
                source.getTask().trySetCanceled();
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    @SuppressWarnings("unchecked")
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(
            Executor executor, Continuation<? super TResult, Task<TContinuationResult>> continuation) {
        TaskCompletionSource<TContinuationResult> source = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            try {
                Task<TContinuationResult> next = ((Continuation<TResult, Task<TContinuationResult>>) continuation).then(this);
                if (next == null) {
                    source.setException(new NullPointerException("Continuation returned null"));
                } else {
                    next.forwardTo(source);
                }
            } catch (CancellationException e) {
                source.getTask().trySetCanceled();
            } catch (Exception e) {
                // As in continueWith, a thrown RuntimeExecutionException is kept whole here, where
                // Play services would fail the task with its cause.
                source.setException(e);
            }
        });
        return source.getTask();
    }

    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> source = new TaskCompletionSource<>();
        whenDone(executor, () -> {
            if (isCanceled()) {
                source.getTask().trySetCanceled();
                return;
            }
            if (!isSuccessful()) {
                source.setException(getException());
                return;
            }
            try {
                Task<TContinuationResult> next = continuation.then(getResult());
                if (next == null) {
                    source.setException(new NullPointerException("Continuation returned null"));
                } else {
                    next.forwardTo(source);
                }
            } catch (CancellationException e) {
                source.getTask().trySetCanceled();
            } catch (Exception e) {
                // A thrown RuntimeExecutionException is kept whole here too, where Play services
                // would fail the task with its cause.
                source.setException(e);
            }
        });
        return source.getTask();
    }

    void forwardTo(TaskCompletionSource<TResult> source) {
        whenDone(Runnable::run, () -> {
            if (isCanceled()) {
                source.getTask().trySetCanceled();
            } else if (isSuccessful()) {
                source.trySetResult(getResult());
            } else {
                source.trySetException(getException());
            }
        });
    }

    boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        flush();
        return true;
    }

    boolean trySetException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        flush();
        return true;
    }

    boolean trySetCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        flush();
        return true;
    }

    private void checkReadable() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    private void whenDone(Executor executor, Runnable action) {
        Runnable call = () -> executor.execute(action);
        synchronized (lock) {
            if (!complete) {
                pending.add(call);
                return;
            }
        }
        call.run();
    }

    private void flush() {
        List<Runnable> calls;
        synchronized (lock) {
            calls = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }
}
