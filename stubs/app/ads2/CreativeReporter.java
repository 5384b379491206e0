// Stand-in for the Google Mobile Ads SDK's internal CreativeReporter, which no registry serves: only what the files call.
package app.ads2;

public class CreativeReporter {
    public final Object lock = new Object();
    public com.google.android.gms.internal.ads.oi reportBuilder;
}
