// Stand-in for the Play services Tasks library's Task (also named async.AsyncResult and TaskResult), shaped as the bundled Tasks internals call it (the published library's types don't fit them): completes once and calls its listeners on their executors.
package app.tasks;

public class PendingTask implements async.AsyncResult, ResultTask {
    private final java.util.List<Runnable> listeners = new java.util.ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception error;

    @Override
    public synchronized boolean isCanceled() {
        return canceled;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && error == null;
    }

    @Override
    public synchronized Exception getException() {
        return error;
    }

    @Override
    public synchronized Object getResult() {
        // While incomplete or when canceled this returns null, unlike Play services' Task, whose
        // getResult throws IllegalStateException or CancellationException then.
        if (error != null) {
            throw new com.google.android.gms.tasks.RuntimeExecutionException(error);
        }
        return result;
    }

    public PendingTask addSuccessListener(java.util.concurrent.Executor executor, async.SuccessListener listener) {
        return listen(executor, () -> {
            if (!canceled && error == null) {
                listener.onSuccess(result);
            }
        });
    }

    public PendingTask addFailureListener(java.util.concurrent.Executor executor, FailureListener listener) {
        return listen(executor, () -> {
            if (error != null) {
                listener.onFailure(error);
            }
        });
    }

    public PendingTask addCanceledListener(java.util.concurrent.Executor executor, CanceledListener listener) {
        return listen(executor, () -> {
            if (canceled) {
                listener.onCanceled();
            }
        });
    }

    boolean complete(Object result, Exception error, boolean canceled) {
        java.util.List<Runnable> toRun;
        synchronized (this) {
            // A repeat completion is dropped, so TaskCompletion never throws, unlike
            // TaskCompletionSource's setResult and setException on a completed task.
            if (complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
            this.error = error;
            this.canceled = canceled;
            toRun = new java.util.ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    private PendingTask listen(java.util.concurrent.Executor executor, Runnable body) {
        Runnable task = () -> executor.execute(body);
        synchronized (this) {
            if (!complete) {
                listeners.add(task);
                return this;
            }
        }
        task.run();
        return this;
    }
}
