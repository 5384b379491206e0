// Stand-in for the Google Mobile Ads SDK's internal ImpressionTracker, which no registry serves: only what the files call.
package app.ads2;

public class ImpressionTracker {
    public Config config;

    public static final class Config {
        public ImpressionCallback impressionCallback;
    }
}
