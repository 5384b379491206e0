// Stand-in for the Google Mobile Ads SDK's flag registry under the name AdConfig (one registry: ads2.FlagRegistry).
package app.ads2;

public class AdConfig extends ads2.FlagRegistry {
    public static final ads2.FlagRegistry INSTANCE = instance;
}
