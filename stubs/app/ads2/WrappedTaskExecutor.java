// Stand-in for the Google Mobile Ads SDK's internal WrappedTaskExecutor, which no registry serves: only what the files call.
package app.ads2;

public class WrappedTaskExecutor implements java.util.concurrent.Executor {
    private final java.util.concurrent.Executor delegate = java.util.concurrent.Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable task) {
        delegate.execute(task);
    }
}
