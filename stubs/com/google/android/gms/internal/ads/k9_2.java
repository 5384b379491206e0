// Stand-in for the Google Mobile Ads SDK's internal k9_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class k9_2 {
    public String f;
    public Part d;
    public long i;
    public String h;
    public Part e_4;

    public Object f() {
        return null;
    }

    public interface Part {
        Object a();
    }
}
