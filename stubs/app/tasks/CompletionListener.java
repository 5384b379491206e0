// Stand-in for the Play services Tasks library's internal CompletionListener, which no registry serves: only what the files call.
package app.tasks;

public interface CompletionListener {
    void onComplete(Object task);
}
