// Stand-in for the Google Mobile Ads SDK's internal CsiEndpoint, which no registry serves: only what the files call.
package ads;

public class CsiEndpoint {
    public String url;
}
