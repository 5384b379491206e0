// Stand-in for the Google Mobile Ads SDK's internal SignalHolder, which no registry serves: only what the files call.
package app.ads2;

public class SignalHolder implements SignalProvider {
    public Settings settings;

    public interface Settings {
        Object current();
    }
}
