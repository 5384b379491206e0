package app.transport;

/** Stands in for datatransport's TransportContext: where a batch of events goes. */
public class DeliveryContext {
}
