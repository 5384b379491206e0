// Stand-in for the Google Mobile Ads SDK's internal CachingLoadCallback, which no registry serves: only what the files call.
package app.ads2;

public interface CachingLoadCallback extends LoadCallback {
    void put(LoadKey key, LoadResult result);
}
