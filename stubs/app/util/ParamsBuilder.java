// Stand-in for the Google Mobile Ads SDK's internal ParamsBuilder, which no registry serves: only what the files call.
package app.util;

public class ParamsBuilder {
    public Object callback;

    public ParamsBuilder(int size, Object initial) {
    }

    public void set(app.ads2.EngineCallback callback) {
        this.callback = callback;
    }
}
