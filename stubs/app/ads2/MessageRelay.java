// Stand-in for the Google Mobile Ads SDK's internal MessageRelay, which no registry serves: only what the files call.
package app.ads2;

public class MessageRelay {
    public Sink sink;
    public MessageManager handler;

    public interface Sink {
        void onMessage(String message);
    }
}
