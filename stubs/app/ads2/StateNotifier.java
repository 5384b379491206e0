// Stand-in for the Google Mobile Ads SDK's internal StateNotifier, which no registry serves: only what the files call.
package app.ads2;

public interface StateNotifier {
    void deliver(StateUpdate update);
}
