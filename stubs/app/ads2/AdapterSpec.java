// Stand-in for the Google Mobile Ads SDK's internal AdapterSpec, which no registry serves: only what the files call.
package app.ads2;

public class AdapterSpec {
    public Object adapter;
    public Object listener;
}
