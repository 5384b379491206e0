// Stand-in for the Google Mobile Ads SDK's internal FetchResult, which no registry serves: only what the files call.
package app.ads2;

public class FetchResult {
    public int textCount;
    public int imageCount;
}
