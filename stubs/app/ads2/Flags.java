// Stand-in for the Google Mobile Ads SDK's internal Flags, which no registry serves: only what the files call.
package app.ads2;

public class Flags {
    public static final ads2.Flag<Boolean> VIDEO_METADATA_EVENTS = new ads2.Flag<>("gads:video:metadata_events", false);
    public static final ads2.Flag<String> AD_CHOICES_DESCRIPTION = new ads2.Flag<>("gads:ad_choices_content_description", "");
    public static final ads2.Flag<Boolean> USE_IMAGE_SCALE_TYPE = new ads2.Flag<>("gads:native:image_scale_type", false);
    public static final ads2.Flag<String> CONTENT_TAG_ID = new ads2.Flag<>("gads:content_fetch:tag_id", "");
}
