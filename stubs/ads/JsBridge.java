// Stand-in for the Google Mobile Ads SDK's internal JsBridge, which no registry serves: only what the files call.
package ads;

public interface JsBridge {
    void evaluate(String name, String json);
}
