package traffic;

/**
 * One set of traffic figures in bytes, and bytes per second.
 */
public final class TrafficStats {
    public final long received;
    public final long sent;
    public final long receivedSpeed;
    public final long sentSpeed;

    public TrafficStats(long received, long sent, long receivedSpeed, long sentSpeed) {
        this.received = received;
        this.sent = sent;
        this.receivedSpeed = receivedSpeed;
        this.sentSpeed = sentSpeed;
    }
}
