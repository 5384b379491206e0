// Stand-in for the Google Mobile Ads SDK's internal AdViewInteractionHandler, which no registry serves: only what the files call.
package app.ads2;

public interface AdViewInteractionHandler {
    java.util.Map<String, java.lang.ref.WeakReference<android.view.View>> assetViews();

    void onClick(android.view.ViewGroup group);

    org.json.JSONObject viewState();

    void onTouch(android.view.View view, android.view.MotionEvent event);
}
