// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal AnalyticsFrontend, which no registry serves: only what the files call.
package analytics;

public class AnalyticsFrontend {
    public HostRef host;

    public void setMeasurementEnabled(Boolean enabled, boolean fromUser) {
    }

    public abstract static class HostRef implements Host {
        public Settings settings;
    }

    public interface Host {
        Identity getIdentity();
    }

    public interface Settings {
        Object getFlagValue(String appId, String key);
    }

    public interface Identity {
        String getAppId();
    }
}
