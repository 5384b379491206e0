// Stand-in for the Google Mobile Ads SDK's internal ResultAggregator, which no registry serves: only what the files call.
package app.ads2;

public class ResultAggregator implements SettingsSource {
    public java.util.concurrent.Executor executor;
}
