// Stand-in for the Google Mobile Ads SDK's internal InitCompletion, which no registry serves: only what the files call.
package app.display;

public class InitCompletion implements Runnable {
    public InitCompletion(app.ads2.AdapterInitializer initializer) {
    }

    @Override
    public void run() {
    }
}
