package app.core;

/**
 * Settings of the notification channel VpnInitializer creates.
 */
public class VpnConfig {
    public final int importance;

    public VpnConfig(int importance) {
        this.importance = importance;
    }
}
