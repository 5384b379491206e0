// Stand-in for the Google Mobile Ads SDK's internal o8_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public interface o8_2 {
    void f(boolean flag, android.content.Context context);
}
