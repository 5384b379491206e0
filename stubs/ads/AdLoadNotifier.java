// Stand-in for the Google Mobile Ads SDK's internal AdLoadNotifier, which no registry serves: only what the files call.
package ads;

public class AdLoadNotifier {
    public Config config;
    public Source adSource;
    public android.content.Context context;

    public static final class Config {
        public com.google.android.gms.internal.ads.o2_2 listener;
    }

    public interface Source {
        com.google.android.gms.internal.ads.r_2 get();
    }
}
