// Stand-in for the Google Mobile Ads SDK's services singleton under the name o_2 (one instance: adservices.AdServices.instance).
package app.ads.util;

public class o_2 extends adservices.AdServices {
    public static final o_2 B = (o_2) instance;
}
