// Stand-in for the Google Mobile Ads SDK's internal WebViewBridge, which no registry serves: only what the files call.
package app.ads2;

public interface WebViewBridge {
    org.json.JSONObject viewState();

    void dispatchTouch(android.view.MotionEvent event);
}
