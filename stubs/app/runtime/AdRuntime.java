// Stand-in for the Google Mobile Ads SDK's services singleton under the name AdRuntime (one instance: adservices.AdServices.instance).
package app.runtime;

public class AdRuntime extends adservices.AdServices {
}
