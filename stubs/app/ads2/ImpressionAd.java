// Stand-in for the Google Mobile Ads SDK's internal ImpressionAd, which no registry serves: only what the files call.
package app.ads2;

public interface ImpressionAd {
    void recordImpression();

    com.google.android.gms.internal.ads.u7_2 controller();
}
