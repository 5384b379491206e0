// Stand-in for the Google Mobile Ads SDK's internal zzdqz, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class zzdqz extends Exception {
    public zzdqz(Throwable cause) {
        super(cause);
    }
}
