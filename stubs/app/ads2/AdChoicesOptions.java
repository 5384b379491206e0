// Stand-in for the Google Mobile Ads SDK's internal AdChoicesOptions, which no registry serves: only what the files call.
package app.ads2;

public class AdChoicesOptions {
    public int placement;
}
