// Stand-in for the Google Mobile Ads SDK's internal v9_2, which no registry serves: only what the files call.
package app.ads2;

public class v9_2 {
    public final String e_4;
    public final String json;
    public long f;
    public final java.util.Map<String, com.google.android.gms.internal.ads.u3_2> adapterSettings = new java.util.HashMap<>();

    public v9_2(String json, long updateTime) {
        this.e_4 = json;
        this.json = json;
        this.f = updateTime;
    }
}
