// Stand-in for the Google Mobile Ads SDK's internal AdChoicesInfo, which no registry serves: only what the files call.
package app.ads2;

public class AdChoicesInfo {
    public int placement;
}
