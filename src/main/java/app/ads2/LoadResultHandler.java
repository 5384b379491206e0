/*
 * Handles the outcome of a load for a LoadHolder. On success it records the current settings
 * snapshot, caches the result unless the holder is in phase 2, reloads if the holder was in phase
 * 1, then sets phase 1 and notifies the listener. A failure is passed to the listener.
 */
package app.ads2;

public final class LoadResultHandler implements com.google.android.gms.internal.ads.kd_2 {
    public final LoadHolder state;

    public LoadResultHandler(LoadHolder state, int mode) {
        switch (mode) {
            case 1:
                this.state = state;
                return;
            default:
                this.state = state;
                return;
        }
    }


    @Override
    public void g(Object result) {
        LoadResult loadResult = (LoadResult) result;
        // Holding the holder's monitor keeps the phase checks and updates from interleaving with
        // other users of the same holder.
        synchronized (state) {
            loadResult.snapshot = ((SignalHolder) state.engine.source).settings.current();

            if (state.phase != 2) {
                LoadCallback callback = state.callback;
                LoadKey key = state.factory.create();
                ((CachingLoadCallback) callback).put(key, loadResult);
            }
            if (state.phase == 1) {
                state.reload(state.factory);
            }
            state.phase = 1;
            state.listener.notifyListener(loadResult);
        }
    }

    @Override
    public void k(Throwable th) {
        synchronized (state) {
            state.listener.onError(th);
        }
    }
}
