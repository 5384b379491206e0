// Stand-in for the Google Mobile Ads SDK's internal u7_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class u7_2 {
    public Sender o;

    public void Q3(app.ads2.ImpressionCallback callback) {
    }

    public interface Sender {
        void c(String name, java.util.Map<String, String> data);
    }
}
