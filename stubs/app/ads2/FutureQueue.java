// Stand-in for the Google Mobile Ads SDK's internal FutureQueue, which no registry serves: only what the files call.
package app.ads2;

public class FutureQueue {
    public final java.util.Deque<Object> items = new java.util.ArrayDeque<>();
}
