// Stand-in for the Google Mobile Ads SDK's internal ConfigKey, which no registry serves: only what the files call.
package app.ads2;

public class ConfigKey extends ads2.Flag<Object> {
    public ConfigKey(String key, Object defaultValue) {
        super(key, defaultValue);
    }
}
