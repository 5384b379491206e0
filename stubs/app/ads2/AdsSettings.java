// Stand-in for the Google Mobile Ads SDK's flag registry under the name AdsSettings (one registry: ads2.FlagRegistry).
package app.ads2;

public class AdsSettings extends ads2.FlagRegistry {
}
