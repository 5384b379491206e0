// Stand-in for the Google Mobile Ads SDK's internal LoadHolder, which no registry serves: only what the files call.
package app.ads2;

public class LoadHolder {
    public Engine engine;
    public int phase;
    public LoadCallback callback;
    public KeyFactory factory;
    public Listener listener;

    public void reload(KeyFactory factory) {
    }

    public static final class Engine {
        public Object source;
    }

    public interface KeyFactory {
        LoadKey create();
    }

    public interface Listener {
        void notifyListener(LoadResult result);

        void onError(Throwable error);
    }
}
