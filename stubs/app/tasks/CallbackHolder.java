// Stand-in for the Play services Tasks library's internal CallbackHolder, which no registry serves: only what the files call.
package app.tasks;

public class CallbackHolder {
    public final Object lock = new Object();
    public Object listener;
}
