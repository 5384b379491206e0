// Stand-in for the Google Mobile Ads SDK's internal Flags, which no registry serves: only what the files call.
package ads2;

public class Flags {
    public static final Flag<Boolean> RESPONSE_INFO = new Flag<>("gads:response_info:enabled", true);
}
