// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal PersistedState, which no registry serves: only what the files call.
package analytics;

public class PersistedState {
    public final LongValue firstRunTime = new LongValue();

    public PersistedState(AnalyticsEngine engine) {
    }

    public void initialize() {
    }

    public static final class LongValue {
        private long value;

        public long get() {
            return value;
        }

        public void set(long value) {
            this.value = value;
        }
    }
}
