package app.ads;

import adsdk.AdEventListener;
import callback.AdCallback;

/** Forwards ad listener events to an {@link AdCallback}. */
public final class AdEventForwarder extends AdEventListener {

    public final AdCallback callback;

    public AdEventForwarder(AdCallback cb){
        super();
        callback = cb;
    }
    /**
     * The callback may be null, and then events are dropped.
     */
    @Override public void onAdEvent() {
        if(callback != null)
            callback.onAdEvent();
    }
}
