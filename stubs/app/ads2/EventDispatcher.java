// Stand-in for the Google Mobile Ads SDK's internal EventDispatcher, which no registry serves: only what the files call.
package app.ads2;

public interface EventDispatcher {
    void dispatch(String name, java.util.Map params);
}
