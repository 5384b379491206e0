// Stand-in for the Google Mobile Ads SDK's internal AdapterResponseData, which no registry serves: only what the files call.
package ads2;

public class AdapterResponseData {
    public String adapterName;
    public long latency;
    public java.util.Map<String, String> credentials = new java.util.HashMap<>();
    public ErrorData error;
}
