// Stand-in for the Google Mobile Ads SDK's internal AdFlags, which no registry serves: only what the files call.
package app.ads2;

public class AdFlags {
    public static final ads2.Flag<Long> adapterInitTimeoutSeconds = new ads2.Flag<>("gads:adapter_initialization:timeout", 15L);
    public static final ads2.Flag<Boolean> metadataEventsEnabled = Flags.VIDEO_METADATA_EVENTS;
}
