// Stand-in for the Google Mobile Ads SDK's internal kd_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public interface kd_2 {
    void g(Object result);

    void k(Throwable error);
}
