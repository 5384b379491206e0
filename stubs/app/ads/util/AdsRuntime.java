// Stand-in for the Google Mobile Ads SDK's services singleton under the name AdsRuntime (one instance: adservices.AdServices.instance).
package app.ads.util;

public class AdsRuntime extends adservices.AdServices {
}
