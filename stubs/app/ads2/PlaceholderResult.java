// Stand-in for the Google Mobile Ads SDK's internal PlaceholderResult, which no registry serves: only what the files call.
package app.ads2;

public class PlaceholderResult {
    public static final PlaceholderResult INSTANCE = new PlaceholderResult();
}
