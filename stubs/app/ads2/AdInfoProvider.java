// Stand-in for the Google Mobile Ads SDK's internal AdInfoProvider, which no registry serves: only what the files call.
package app.ads2;

public interface AdInfoProvider {
    com.google.android.gms.internal.ads.gm provide();
}
