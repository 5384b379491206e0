// Stand-in for the Google Mobile Ads SDK's internal AdapterInitStartedEvent, which no registry serves: only what the files call.
package app.ads2;

public class AdapterInitStartedEvent {
    public final String adapterClass;

    public AdapterInitStartedEvent(String adapterClass) {
        this.adapterClass = adapterClass;
    }
}
