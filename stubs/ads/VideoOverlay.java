// Stand-in for the Google Mobile Ads SDK's internal VideoOverlay, which no registry serves: only what the files call.
package ads;

public interface VideoOverlay {
}
