// Stand-in for the Play services Tasks library's internal AsyncResult, which no registry serves: only what the files call.
package async;

public interface AsyncResult extends app.tasks.TaskResult {
    boolean isCanceled();
}
