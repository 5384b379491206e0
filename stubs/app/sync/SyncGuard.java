package app.sync;

/** Stands in for datatransport's SynchronizationGuard: a section run under its guard. */
public interface SyncGuard {
    interface Section {
        Object execute();
    }
}
