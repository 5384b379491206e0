// Stand-in for the Google Mobile Ads SDK's internal k8_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public interface k8_2<T> {
    void d(T listener);
}
