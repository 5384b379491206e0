// Stand-in for the Google Mobile Ads SDK's internal Flags, which no registry serves: only what the files call.
package ads;

public class Flags {
    public static final Flag<Boolean> displayCutoutEnabled = new Flag<>("gads:display_cutout:enabled", false);
}
