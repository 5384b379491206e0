// Stand-in for the Google Mobile Ads SDK's internal DeferredAction, which no registry serves: only what the files call.
package ads;

public interface DeferredAction {
    void execute();
}
