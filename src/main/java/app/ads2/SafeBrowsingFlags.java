/*
 * Declares the boolean config flag gads:safe_browsing:debug, with a default of false.
 */
package app.ads2;

public final class SafeBrowsingFlags {
    public static final androidx.navigation.c_2<Boolean> SAFE_BROWSING_DEBUG = androidx.navigation.c_2.b("gads:safe_browsing:debug", false);
}
