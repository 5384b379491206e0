// Stand-in for the Google Mobile Ads SDK's internal EventRelay, which no registry serves: only what the files call.
package app.ads2;

public class EventRelay {
    public MediaEventListener listener;
}
