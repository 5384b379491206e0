// Stand-in for the Play services Tasks library's internal ExecutorHolder, shaped as the bundled Tasks internals call it (the published library's types don't fit them): only what the files call.
package app.tasks;

public class ExecutorHolder {
    public static final java.util.concurrent.Executor immediate = Runnable::run;
}
