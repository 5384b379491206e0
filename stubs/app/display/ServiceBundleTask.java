// Stand-in for the Google Mobile Ads SDK's internal ServiceBundleTask, which no registry serves: only what the files call.
package app.display;

public class ServiceBundleTask implements Runnable {
    public ServiceBundleTask(com.google.android.gms.measurement.internal.p_2 service, app.measurement.AppDescriptor app, android.os.Bundle settings) {
    }

    @Override
    public void run() {
    }
}
