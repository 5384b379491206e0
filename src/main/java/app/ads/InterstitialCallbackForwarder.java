package app.ads;

import adsdk.FullScreenContentListener;
import callback.AdCallback;

/**
 * Turns full screen results into one boolean: true on completion, false on failure. With a null
 * callback both are dropped.
 */
public final class InterstitialCallbackForwarder extends FullScreenContentListener {

    public final AdCallback callback;
    public InterstitialCallbackForwarder(AdCallback cb){
        super();
        callback=cb;
    }

    /** Reports success to the callback. */
    @Override public void onCompleted() {
        if(callback != null)
            callback.onShowFinished(true);
    }

    /**
     * Reports failure to the callback.
     *
     * @param error the error.
     */
    @Override public void onFailed(com.google.android.gms.ads.AdError error) {
        if(callback != null)
            callback.onShowFinished(false);
    }
}
