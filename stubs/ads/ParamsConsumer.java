// Stand-in for the Google Mobile Ads SDK's internal ParamsConsumer, which no registry serves: only what the files call.
package ads;

public class ParamsConsumer {
    public Handler handler;

    public interface Handler {
        void handle(java.util.Map params);
    }
}
