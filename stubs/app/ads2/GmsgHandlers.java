// Stand-in for the Google Mobile Ads SDK's internal GmsgHandlers, which no registry serves: only what the files call.
package app.ads2;

public class GmsgHandlers {
    public static final Object result = new Object();
}
