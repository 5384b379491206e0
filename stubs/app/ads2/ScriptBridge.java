// Stand-in for the Google Mobile Ads SDK's internal ScriptBridge, which no registry serves: only what the files call.
package app.ads2;

public interface ScriptBridge {
    void send(String name, org.json.JSONObject message);
}
