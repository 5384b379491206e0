// Stand-in for the Google Mobile Ads SDK's internal c3_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class c3_2 {
    public Task a;

    public interface Task {
        void c();
    }
}
