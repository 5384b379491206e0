// Stand-in for the Google Mobile Ads SDK's internal zzcqc, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class zzcqc extends Exception {
    public final int code;

    public zzcqc(int code) {
        this.code = code;
    }
}
