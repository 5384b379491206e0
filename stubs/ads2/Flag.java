// Stand-in for the Google Mobile Ads SDK's flag (a key with its default value), which no registry serves: only what the files call.
package ads2;

public class Flag<T> {
    public final String key;
    public final T defaultValue;

    public Flag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public T g() {
        return FlagRegistry.instance.flags.get(this);
    }
}
