// Stand-in for the Play services Tasks library's internal ContinuationHolder, shaped as the bundled Tasks internals call it (the published library's types don't fit them): only what the files call.
package app.tasks;

public class ContinuationHolder implements async.SuccessListener, FailureListener, CanceledListener {
    public Object continuation;
    public final ResultSource result = new ResultSource();

    public void fail(Exception error) {
        result.setException(error);
    }

    @Override
    public void onSuccess(Object value) {
        result.setResult(value);
    }

    @Override
    public void onFailure(Exception error) {
        fail(error);
    }

    @Override
    public void onCanceled() {
        result.cancel();
    }
}
