// Stand-in for the Google Mobile Ads SDK's internal BundleHolder, which no registry serves: only what the files call.
package app.ads2;

public class BundleHolder {
    public final String key;
    public final android.os.Bundle bundle;

    public BundleHolder(String key, android.os.Bundle bundle) {
        this.key = key;
        this.bundle = bundle;
    }
}
