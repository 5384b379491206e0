// Stand-in for the Google Mobile Ads SDK's internal gd_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class gd_2 {
    public gd_2(zzecl<?> futures, boolean allMustSucceed, java.util.concurrent.Executor executor, Runnable completion) {
    }
}
