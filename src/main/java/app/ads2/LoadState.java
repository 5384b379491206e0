/*
 * Holds a loaded flag, a volume and an override for a flag. The getters are synchronized on the
 * instance, while the fields are public and written directly.
 */
package app.ads2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoadState {
    public boolean overrideValue = false;
    public boolean loaded = false;
    public float volume = 0.0F;

    // When set, resolveFlag returns overrideValue instead of the fallback.
    public final AtomicBoolean sent = new AtomicBoolean(false);

    /**
     * Example: with sent false, resolveFlag(true) returns true; once sent is true it returns
     * overrideValue whatever the fallback.
     */
    public final synchronized boolean resolveFlag(boolean fallback) {
        if (sent.get()) {
            return this.overrideValue;
        }

        return fallback;
    }

    public final synchronized boolean isLoaded() {
        return this.loaded;
    }

    public final synchronized float getVolume() {
        return this.volume;
    }


}
