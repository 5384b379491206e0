// Stand-in for the Google Mobile Ads SDK's internal CutoutSupport, which no registry serves: only what the files call.
package app.display;

public abstract class CutoutSupport {
    public abstract void onActivityPreCreated(android.app.Activity activity);
}
