// Stand-in for the Google Mobile Ads SDK's internal ua_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class ua_2 {
    public Listener r;

    public interface Listener {
        void o(app.ads2.AdEventPayload payload);
    }
}
