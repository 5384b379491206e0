// Stand-in for the Google Mobile Ads SDK's internal InspectorTask, which no registry serves: only what the files call.
package ads;

public class InspectorTask {
    public JsBridge bridge;
    public com.google.android.gms.internal.ads.k9_2 info;
}
