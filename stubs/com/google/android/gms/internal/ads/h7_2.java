// Stand-in for the Google Mobile Ads SDK's internal h7_2, its settable future (the files also know it as AsyncResult, ListenableResult, ObservableFuture, FailureAwareFuture and eb0): only what the files call.
package com.google.android.gms.internal.ads;

public class h7_2<V> implements java.util.concurrent.Future<V>, app.ads2.ObservableFuture, app.ads2.ListenableResult, app.ads2.eb0, app.ads2.FailureAwareFuture {
    private final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
    private final java.util.List<Runnable> listeners = new java.util.ArrayList<>();
    private Object value;
    private Throwable failure;
    private boolean cancelled;

    public boolean a(Object value) {
        return complete(value, null, false);
    }

    public boolean b(Throwable failure) {
        return complete(null, failure, false);
    }

    private boolean complete(Object value, Throwable failure, boolean cancelled) {
        java.util.List<Runnable> toRun;
        synchronized (this) {
            if (isDone()) {
                return false;
            }
            this.value = value;
            this.failure = failure;
            this.cancelled = cancelled;
            done.countDown();
            toRun = new java.util.ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : toRun) {
            listener.run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, java.util.concurrent.Executor executor) {
        Runnable task = () -> executor.execute(listener);
        synchronized (this) {
            if (!isDone()) {
                listeners.add(task);
                return;
            }
        }
        task.run();
    }

    @Override
    public Throwable getFailure() {
        return failure;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return complete(null, null, true);
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get() throws InterruptedException, java.util.concurrent.ExecutionException {
        done.await();
        return result();
    }

    @Override
    public V get(long timeout, java.util.concurrent.TimeUnit unit) throws InterruptedException, java.util.concurrent.ExecutionException, java.util.concurrent.TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new java.util.concurrent.TimeoutException();
        }
        return result();
    }

    @SuppressWarnings("unchecked")
    private V result() throws java.util.concurrent.ExecutionException {
        if (cancelled) {
            throw new java.util.concurrent.CancellationException();
        }
        if (failure != null) {
            throw new java.util.concurrent.ExecutionException(failure);
        }
        return (V) value;
    }
}
