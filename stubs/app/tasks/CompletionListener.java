// Stand-in for the Play services Tasks library's internal CompletionListener, shaped as the bundled Tasks internals call it (the published library's types don't fit them): only what the files call.
package app.tasks;

public interface CompletionListener {
    void onComplete(Object task);
}
