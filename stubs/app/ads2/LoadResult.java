// Stand-in for the Google Mobile Ads SDK's internal LoadResult, which no registry serves: only what the files call.
package app.ads2;

public class LoadResult {
    public Object snapshot;
}
