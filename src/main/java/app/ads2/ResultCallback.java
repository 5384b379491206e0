/*
 * Single-method callback interface whose notifyListener receives another ResultCallback.
 */
package app.ads2;

public interface ResultCallback {
    void notifyListener(ResultCallback listener);
}
