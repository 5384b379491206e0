// Stand-in for the Google Mobile Ads SDK's internal m7_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class m7_2 extends gm {
    public m7_2(Object source, gm info, Object first, Object second, n7_2 player, b8_2 handler) {
    }
}
