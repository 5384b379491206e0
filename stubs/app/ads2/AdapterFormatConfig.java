// Stand-in for the Google Mobile Ads SDK's internal AdapterFormatConfig, which no registry serves: only what the files call.
package app.ads2;

public class AdapterFormatConfig {
    public final String format;
    public final android.os.Bundle extras;

    public AdapterFormatConfig(String format, android.os.Bundle extras) {
        this.format = format;
        this.extras = extras;
    }
}
