// Stand-in for the Google Mobile Ads SDK's internal ActiveViewTracker, which no registry serves: only what the files call.
package app.ads2;

public class ActiveViewTracker {
    public WebView webView;

    public interface WebView {
        void dispatchAfmaEvent(String name, org.json.JSONObject data);
    }
}
