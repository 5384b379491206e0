// Stand-in for the Google Mobile Ads SDK's flag under the name ads.Flag (one flag type: ads2.Flag).
package ads;

public class Flag<T> extends ads2.Flag<T> {
    public Flag(String key, T defaultValue) {
        super(key, defaultValue);
    }
}
