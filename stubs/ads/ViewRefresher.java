// Stand-in for the Google Mobile Ads SDK's internal ViewRefresher, which no registry serves: only what the files call.
package ads;

public interface ViewRefresher {
    void refresh();
}
