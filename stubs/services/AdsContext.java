// Stand-in for the Google Mobile Ads SDK's services singleton under the name AdsContext (one instance: adservices.AdServices.instance).
package services;

public class AdsContext extends adservices.AdServices {
    public static final adservices.AdServices SERVICES = instance;
}
