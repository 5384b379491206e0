// Stand-in for the Play services Tasks library's TaskCompletionSource (also named ResultSource), shaped as the bundled Tasks internals call it (the published library's types don't fit them): completes its task once.
package app.tasks;

public class TaskCompletion {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.complete(result, null, false);
    }

    public void setException(Exception error) {
        task.complete(null, error, false);
    }

    public void cancel() {
        task.complete(null, null, true);
    }
}
