// Stand-in for the Google Mobile Ads SDK's internal OverlayHolder, which no registry serves: only what the files call.
package app.dispatch;

public class OverlayHolder {
    public Object overlay;
}
