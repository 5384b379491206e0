// Stand-in for the Google Mobile Ads SDK's internal i_2, which no registry serves: only what the files call.
package com.google.android.gms.ads.internal.util;

public class i_2 {
    public static final android.os.Handler i = new android.os.Handler(android.os.Looper.getMainLooper());

    public boolean c;
    public final Object d = new Object();
    public String e_4;

    public static String I() {
        return System.getProperty("http.agent");
    }
}
