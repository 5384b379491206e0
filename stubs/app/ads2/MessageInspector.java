// Stand-in for the Google Mobile Ads SDK's internal MessageInspector, which no registry serves: only what the files call.
package app.ads2;

public class MessageInspector {
    public MessageManager listener;
}
