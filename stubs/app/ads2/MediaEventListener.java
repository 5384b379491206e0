// Stand-in for the Google Mobile Ads SDK's internal MediaEventListener, which no registry serves: only what the files call.
package app.ads2;

public interface MediaEventListener {
    void onEvent(MediaEvent event);
}
