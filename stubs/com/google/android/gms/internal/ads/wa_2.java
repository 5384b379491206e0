// Stand-in for the Google Mobile Ads SDK's internal wa_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class wa_2 {
    public app.ads2.MediaEventListener r;
}
