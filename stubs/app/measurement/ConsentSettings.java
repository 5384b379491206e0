// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal ConsentSettings, which no registry serves: only what the files call.
package app.measurement;

public class ConsentSettings {
    public static final ConsentSettings DEFAULT = new ConsentSettings(null, null);

    public final Boolean adStorage;
    public final Boolean analyticsStorage;

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        this.adStorage = adStorage;
        this.analyticsStorage = analyticsStorage;
    }

    public static ConsentSettings parse(android.os.Bundle bundle) {
        return new ConsentSettings(read(bundle, "ad_storage"), read(bundle, "analytics_storage"));
    }

    private static Boolean read(android.os.Bundle bundle, String key) {
        String value = bundle.getString(key);
        return value == null ? null : Boolean.valueOf("granted".equals(value));
    }

    public boolean allowsAnalytics() {
        return analyticsStorage == null || analyticsStorage;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConsentSettings && java.util.Objects.equals(adStorage, ((ConsentSettings) other).adStorage)
                && java.util.Objects.equals(analyticsStorage, ((ConsentSettings) other).analyticsStorage);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(adStorage, analyticsStorage);
    }
}
