// Stand-in for the Play services Tasks library's internal TaskHolder, shaped as the bundled Tasks internals call it (the published library's types don't fit them): only what the files call.
package app.tasks;

public class TaskHolder implements async.SuccessListener, FailureListener, CanceledListener {
    public Continuation continuation;
    public final TaskCompletion result = new TaskCompletion();

    @Override
    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception error) {
        result.setException(error);
    }

    @Override
    public void onCanceled() {
        result.cancel();
    }

    public interface Continuation {
        Object then(PendingTask task) throws Exception;
    }
}
