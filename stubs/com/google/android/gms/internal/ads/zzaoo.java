// Stand-in for the Google Mobile Ads SDK's internal zzaoo, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class zzaoo extends Exception {
    public zzaoo(String message) {
        super(message);
    }
}
