// Stand-in for the Google Mobile Ads SDK's internal PlayerEventHolder, which no registry serves: only what the files call.
package app.ads2;

public class PlayerEventHolder {
    public Object source;
}
