// Stand-in for the Play services Tasks library's internal ContinuationRunner, which no registry serves: only what the files call.
package async;

public class ContinuationRunner {
    public final app.tasks.TaskCompletion resultSink = new app.tasks.TaskCompletion();
    public Continuation continuation;

    public interface Continuation {
        Object apply(AsyncResult task) throws Exception;
    }
}
