// Stand-in for the Google Mobile Ads SDK's internal AdViewHost, which no registry serves: only what the files call.
package ads;

public interface AdViewHost {
    void dispatchEvent(com.google.android.gms.internal.ads.k8_2<AdEventListener> event);
}
