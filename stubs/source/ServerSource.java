package source;

import app.transport.DeliveryContext;

/** Stands in for datatransport's uploader: the store it reads a context's pending events from. */
public class ServerSource {
    public final Store store;

    public ServerSource(Store store) {
        this.store = store;
    }

    public interface Store {
        Object query(DeliveryContext context);
    }
}
