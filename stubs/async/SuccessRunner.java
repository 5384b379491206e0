// Stand-in for the Play services Tasks library's internal SuccessRunner, shaped as the bundled Tasks internals call it (the published library's types don't fit them): only what the files call.
package async;

public class SuccessRunner {
    public final Object lock = new Object();
    public Object listener;
}
