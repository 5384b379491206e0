// Stand-in for the Play services Tasks library's internal SuccessRunner, which no registry serves: only what the files call.
package async;

public class SuccessRunner {
    public final Object lock = new Object();
    public Object listener;
}
