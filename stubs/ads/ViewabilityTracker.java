// Stand-in for the Google Mobile Ads SDK's internal ViewabilityTracker, which no registry serves: only what the files call.
package ads;

public interface ViewabilityTracker {
    void report(int reason);
}
