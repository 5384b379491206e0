// Stand-in for the Google Mobile Ads SDK's internal o3_2, the JavaScript engine's WebView holder: only what the files call.
package com.google.android.gms.internal.ads;

public class o3_2 {
    public final EngineView o;

    public o3_2(android.content.Context context, app.ads2.SdkVersionInfo versionInfo) {
        this.o = new EngineView(context);
    }

    public static void a(Runnable task) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
    }

    public static final class EngineView extends android.webkit.WebView {
        public final java.util.Map<String, app.ads2.EngineGmsgHandler> handlers = new java.util.HashMap<>();
        private final r7_2 client = new r7_2();

        public EngineView(android.content.Context context) {
            super(context);
        }

        public app.ads2.EngineClient M0() {
            return client;
        }

        public void I0(String path, app.ads2.EngineGmsgHandler handler) {
            handlers.put(path, handler);
        }
    }
}
