// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal FeatureFlags, which no registry serves: only what the files call.
package app.measurement;

public class FeatureFlags {
    public static final String INIT_BUNDLE_CONSENT = "measurement.consent.init_bundle";
    public static final String ROLLOUT_CHECK = "measurement.rollout.remote_config_check";
}
