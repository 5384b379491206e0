// Stand-in for the Google Mobile Ads SDK's app-settings store, which no registry serves. The files also reach it as SettingsProvider, settings.SharedSettings and app.display.j0_2: one instance, kept in memory.
package app.display;

public class SettingsStore implements Settings {
    public static final SettingsStore instance = new j0_2();

    public final Object a = new Object();
    public app.ads2.v9_2 l = new app.ads2.v9_2("", 0L);
    public android.content.SharedPreferences.Editor g;
    public final java.util.List<Runnable> c = new java.util.concurrent.CopyOnWriteArrayList<>();
    private String displayCutout;

    public void load() {
    }

    public void g() {
    }

    public void h() {
    }

    public app.ads2.v9_2 getAppSettings() {
        synchronized (a) {
            return l;
        }
    }

    public app.ads2.v9_2 appSettings() {
        return getAppSettings();
    }

    public String getDisplayCutout() {
        synchronized (a) {
            return displayCutout;
        }
    }

    public void setDisplayCutout(String rects) {
        synchronized (a) {
            displayCutout = rects;
        }
    }
}
