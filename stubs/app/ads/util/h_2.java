// Stand-in for the Google Mobile Ads SDK's internal h_2, which no registry serves: only what the files call.
package app.ads.util;

public class h_2 {
    public Request y;
    public android.content.Context w;
    public Reporter u;

    public static final class Request {
        public String o;
    }

    public interface Reporter {
        void c(int code, long elapsed, Throwable error);
    }
}
