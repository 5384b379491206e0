// Stand-in for the Google Mobile Ads SDK's internal SupplierTimingFlags, which no registry serves: only what the files call.
package app.ads2;

public class SupplierTimingFlags {
    public static final ads2.Flag<Boolean> ENABLED = new ads2.Flag<>("gads:signals:timing", false);
}
