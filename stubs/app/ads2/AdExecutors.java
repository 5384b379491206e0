// Stand-in for the Google Mobile Ads SDK's internal AdExecutors, which no registry serves: only what the files call.
package app.ads2;

public class AdExecutors {
    public static final java.util.concurrent.Executor CALLBACK_EXECUTOR = Runnable::run;
    public static final java.util.concurrent.Executor defaultExecutor = new WrappedTaskExecutor();
}
