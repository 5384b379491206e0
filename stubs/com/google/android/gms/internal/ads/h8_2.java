// Stand-in for the Google Mobile Ads SDK's internal h8_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class h8_2 {
    public Object p;

    public h8_2(app.ads2.Separator separator) {
    }
}
