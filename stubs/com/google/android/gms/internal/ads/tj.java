// Stand-in for the Google Mobile Ads SDK's internal tj, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class tj {
    public static Reporter M;
    public static Recorder O;

    public interface Reporter {
        void f(android.content.Context context, android.view.View view, Object extra);
    }

    public interface Recorder {
        void c(int code, long elapsed, Throwable error);
    }
}
