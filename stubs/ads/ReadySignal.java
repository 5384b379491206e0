// Stand-in for the Google Mobile Ads SDK's internal ReadySignal, which no registry serves: only what the files call.
package ads;

public class ReadySignal {
    public final Result result = new Result();

    public static final class Result {
        private Boolean value;

        public synchronized boolean isDone() {
            return value != null;
        }

        public synchronized void set(Boolean value) {
            this.value = value;
        }
    }
}
