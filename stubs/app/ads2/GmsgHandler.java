// Stand-in for the Google Mobile Ads SDK's internal GmsgHandler, which no registry serves: only what the files call.
package app.ads2;

public class GmsgHandler {
    public Object adWebView;
}
