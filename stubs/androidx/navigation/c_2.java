// Stand-in for a Google Mobile Ads SDK internal class that the renamer put under androidx.navigation as c_2 (not an AndroidX class): a flag factory and a bounded queue share this name. Only what the files call.
package androidx.navigation;

public class c_2<T> extends ads2.Flag<T> {
    public final Object p = new Object();
    public final java.util.List<Object> q = new java.util.ArrayList<>();

    public c_2(String key, T defaultValue) {
        super(key, defaultValue);
    }

    public static c_2<Boolean> b(String key, boolean defaultValue) {
        return new c_2<>(key, defaultValue);
    }

    public void f(Object item) {
        synchronized (p) {
            q.add(item);
        }
    }
}
