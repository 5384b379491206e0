// Stand-in for the Google Mobile Ads SDK's internal FlagKeys, which no registry serves: only what the files call.
package app.ads2;

public class FlagKeys {
    public static final ads2.Flag<Boolean> VIDEO_METADATA_EVENTS = Flags.VIDEO_METADATA_EVENTS;
}
