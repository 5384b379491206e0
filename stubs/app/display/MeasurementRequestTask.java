// Stand-in for the Google Mobile Ads SDK's internal MeasurementRequestTask, which no registry serves: only what the files call.
package app.display;

public class MeasurementRequestTask implements Runnable {
    public MeasurementRequestTask(com.google.android.gms.measurement.internal.p_2 service, app.measurement.AppInfo appInfo, com.google.android.gms.internal.measurement.n_2 receiver) {
    }

    @Override
    public void run() {
    }
}
