// Stand-in for the Play services Tasks library's internal ContinuationRunner, shaped as the bundled Tasks internals call it (the published library's types don't fit them): only what the files call.
package async;

public class ContinuationRunner {
    public final app.tasks.TaskCompletion resultSink = new app.tasks.TaskCompletion();
    public Continuation continuation;

    public interface Continuation {
        Object apply(AsyncResult task) throws Exception;
    }
}
