// Stand-in for the Google Mobile Ads SDK's internal t8_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class t8_2 {
    public Sender b;

    public interface Sender {
        void d(String name, java.util.Map<String, String> data);
    }
}
