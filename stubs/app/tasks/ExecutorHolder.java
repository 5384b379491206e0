// Stand-in for the Play services Tasks library's internal ExecutorHolder, which no registry serves: only what the files call.
package app.tasks;

public class ExecutorHolder {
    public static final java.util.concurrent.Executor immediate = Runnable::run;
}
