// Stand-in for the Play services Tasks library's internal AsyncResult, shaped as the bundled Tasks internals call it (the published library's types don't fit them): only what the files call.
package async;

public interface AsyncResult extends app.tasks.TaskResult {
    boolean isCanceled();
}
