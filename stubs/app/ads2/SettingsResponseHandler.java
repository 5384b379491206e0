// Stand-in for the Google Mobile Ads SDK's internal SettingsResponseHandler, which no registry serves: only what the files call.
package app.ads2;

public class SettingsResponseHandler {
    public Object initializer;
}
