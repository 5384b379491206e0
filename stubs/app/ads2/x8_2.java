// Stand-in for the Google Mobile Ads SDK's internal x8_2, which no registry serves: only what the files call.
package app.ads2;

public class x8_2 {
    public void a(String url, Object extras, int source) {
    }

    public Config zza() {
        return new Config();
    }

    public static final class Config {
        public boolean t;
    }
}
