// Stand-in for the Google Mobile Ads SDK's internal CombinedResultCallable, which no registry serves: only what the files call.
package app.ads2;

public class CombinedResultCallable implements java.util.concurrent.Callable<Object> {
    public final java.util.ArrayList results;
    public final Object value;

    public CombinedResultCallable(java.util.ArrayList results, Object value) {
        this.results = results;
        this.value = value;
    }

    @Override
    public Object call() {
        return value;
    }
}
