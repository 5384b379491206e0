// Stand-in for the Google Mobile Ads SDK's internal EngineHolder, which no registry serves: only what the files call.
package app.ads2;

public class EngineHolder {
    public final Object lock = new Object();
    public int usageCount;
    public JsEngine engine;
}
