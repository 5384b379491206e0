// Stand-in for the Play services Tasks library's internal FailureListener, which no registry serves: only what the files call.
package app.tasks;

public interface FailureListener {
    void onFailure(Exception error);
}
