// Stand-in for the Google Mobile Ads SDK's internal GmsgTarget, which no registry serves: only what the files call.
package app.ads2;

public class GmsgTarget {
    public GmsgHandler handler;
}
