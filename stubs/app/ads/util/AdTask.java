// Stand-in for the Google Mobile Ads SDK's internal AdTask, which no registry serves: only what the files call.
package app.ads.util;

public class AdTask {
    public Object owner;
}
