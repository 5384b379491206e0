// Stand-in for the Google Mobile Ads SDK's internal ld_2, its future helpers: only what the files call.
package com.google.android.gms.internal.ads;

/**
 * Future helpers: a timed-out input keeps running in this stub, whereas Guava-style withTimeout,
 * which p mirrors, also cancels the input future.
 */
public class ld_2 {
    public static h7_2<Object> b(Object value) {
        h7_2<Object> future = new h7_2<>();
        future.a(value);
        return future;
    }

    public static Combiner t(java.util.List<? extends app.ads2.AsyncResult> futures) {
        return new Combiner(futures);
    }

    public static app.ads2.ObservableFuture p(h7_2<?> input, long time, java.util.concurrent.TimeUnit unit, java.util.concurrent.ScheduledExecutorService scheduler) {
        h7_2<Object> output = new h7_2<>();
        input.addListener(() -> {
            try {
                output.a(v(input));
            } catch (java.util.concurrent.ExecutionException e) {
                output.b(e.getCause());
            } catch (RuntimeException e) {
                output.b(e);
            }
        }, Runnable::run);
        scheduler.schedule(() -> output.b(new java.util.concurrent.TimeoutException()), time, unit);
        return output;
    }

    public static Object v(java.util.concurrent.Future<?> future) throws java.util.concurrent.ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static final class Combiner {
        private final java.util.List<? extends app.ads2.AsyncResult> futures;

        Combiner(java.util.List<? extends app.ads2.AsyncResult> futures) {
            this.futures = futures;
        }

        public app.ads2.AsyncResult a(java.util.concurrent.Callable<?> combiner, java.util.concurrent.Executor executor) {
            h7_2<Object> output = new h7_2<>();
            java.util.concurrent.atomic.AtomicInteger pending = new java.util.concurrent.atomic.AtomicInteger(futures.size() + 1);
            Runnable step = () -> {
                if (pending.decrementAndGet() == 0) {
                    try {
                        output.a(combiner.call());
                    } catch (Exception e) {
                        output.b(e);
                    }
                }
            };
            for (app.ads2.AsyncResult future : futures) {
                future.addListener(step, executor);
            }
            executor.execute(step);
            return output;
        }
    }
}
