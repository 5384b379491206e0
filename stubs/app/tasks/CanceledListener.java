// Stand-in for the Play services Tasks library's internal CanceledListener, which no registry serves: only what the files call.
package app.tasks;

public interface CanceledListener {
    void onCanceled();
}
