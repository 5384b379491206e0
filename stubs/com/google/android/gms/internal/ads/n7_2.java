// Stand-in for the Google Mobile Ads SDK's internal n7_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class n7_2 implements app.ads2.PlayerEventSource, app.ads2.LoadSource, app.ads2.VideoPlayerHost, app.ads2.TaskRunner {
    public Object o;
    public Object C;
    public Object D;
    public final java.util.concurrent.atomic.AtomicReference<Object> x = new java.util.concurrent.atomic.AtomicReference<>();
    public app.ads2.LoadErrorListener y;
    public Options t;

    public static final class Options {
        public boolean k;
    }
}
