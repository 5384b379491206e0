// Stand-in for the Firebase Analytics (GMS measurement) SDK's AppMeasurementDynamiteService, which no registry serves: only what the files call.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService extends android.app.Service {
    public l_2 o;

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
}
