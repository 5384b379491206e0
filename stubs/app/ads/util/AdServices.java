// Stand-in for the Google Mobile Ads SDK's services singleton under the name app.ads.util.AdServices (one instance: adservices.AdServices.instance).
package app.ads.util;

public class AdServices extends adservices.AdServices {
}
