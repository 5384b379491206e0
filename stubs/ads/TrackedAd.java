// Stand-in for the Google Mobile Ads SDK's internal TrackedAd, which no registry serves: only what the files call.
package ads;

public interface TrackedAd {
}
