// Stand-in for the Google Mobile Ads SDK's internal SignalBase, which no registry serves: only what the files call.
package app.ads2;

public class SignalBase<K, V> {
    public SignalBase() {
    }

    public java.util.HashMap<K, V> parse(String text) {
        return null;
    }

    public java.util.HashMap<K, V> toMap() {
        return new java.util.HashMap<>();
    }
}
