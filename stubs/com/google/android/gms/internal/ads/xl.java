// Stand-in for the Google Mobile Ads SDK's internal xl, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class xl {
    public final android.util.SparseArray<Item> B = new android.util.SparseArray<>();
    public app.ads2.LoadSource s;

    public interface Item {
        void f();
    }
}
