// Stand-in for the Google Mobile Ads SDK's services singleton under the name o_2 (one instance: adservices.AdServices.instance).
package app.ads.util;

public class o_2 extends adservices.AdServices {
    // Set by the one instance adservices.AdServices creates, so both names see it whichever class
    // initializes first.
    public static o_2 B;

    public o_2() {
        B = this;
    }
}
