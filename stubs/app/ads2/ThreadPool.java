// Stand-in for the Google Mobile Ads SDK's internal ThreadPool, which no registry serves: only what the files call.
package app.ads2;

public class ThreadPool extends java.util.concurrent.ThreadPoolExecutor {
    public ThreadPool(int threads) {
        super(threads, threads, 1L, java.util.concurrent.TimeUnit.MINUTES, new java.util.concurrent.LinkedBlockingQueue<>());
    }
}
