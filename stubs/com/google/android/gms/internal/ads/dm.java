// Stand-in for the Google Mobile Ads SDK's internal dm, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public class dm {
    public final java.util.concurrent.BlockingQueue<Object> p = new java.util.concurrent.LinkedBlockingQueue<>();
}
