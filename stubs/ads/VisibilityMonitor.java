// Stand-in for the Google Mobile Ads SDK's internal VisibilityMonitor, which no registry serves: only what the files call.
package ads;

public interface VisibilityMonitor {
    void check();
}
