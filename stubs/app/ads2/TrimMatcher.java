// Stand-in for the Google Mobile Ads SDK's internal TrimMatcher, which no registry serves: only what the files call.
package app.ads2;

public class TrimMatcher {
    public static final TrimMatcher DEFAULT = new TrimMatcher();
}
