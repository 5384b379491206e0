// Stand-in for the Google Mobile Ads SDK's internal SupplierTimingTask, which no registry serves: only what the files call.
package app.ads2;

public class SupplierTimingTask implements Runnable {
    public SupplierTimingTask(AsyncSupplier supplier, long startTime) {
    }

    @Override
    public void run() {
    }
}
