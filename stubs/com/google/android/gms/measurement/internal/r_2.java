// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal r_2, which no registry serves: only what the files call.
package com.google.android.gms.measurement.internal;

public class r_2 extends n_2 {
    public r_2(l_2 scion) {
        super(scion);
    }

    public static boolean W(android.content.Context context) {
        return false;
    }

    public static boolean X(android.content.Context context) {
        return false;
    }

    public boolean R(String appId) {
        return false;
    }

    public boolean Q(String permission) {
        return a.a.checkCallingOrSelfPermission(permission) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public boolean Z(String appId, String storedAppId, String adMobAppId, String storedAdMobAppId) {
        return !java.util.Objects.equals(appId, storedAppId) || !java.util.Objects.equals(adMobAppId, storedAdMobAppId);
    }

    /**
     * Ignores every argument and returns an empty parcel, whereas the SDK builds the event from
     * them.
     */
    public app.measurement.EventParcel s0(String appId, String name, android.os.Bundle params, String origin, long time, boolean checkName, boolean checkParams) {
        return new app.measurement.EventParcel();
    }
}
