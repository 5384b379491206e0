// Stand-in for the Google Mobile Ads SDK's flag registry under the name AdClient (one registry: ads2.FlagRegistry).
package ads;

public class AdClient extends ads2.FlagRegistry {
}
