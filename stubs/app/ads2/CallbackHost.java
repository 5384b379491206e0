// Stand-in for the Google Mobile Ads SDK's internal CallbackHost, which no registry serves: only what the files call.
package app.ads2;

public class CallbackHost {
    public Object callback;
}
