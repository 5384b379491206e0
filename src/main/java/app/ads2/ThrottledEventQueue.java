/*
 * Buffers analytics events in a queue that is held near a configured size limit. FlushTask is
 * scheduled at a fixed rate, with the configured period as both the initial delay and the
 * interval. Serialization is passed straight to the delegate sink.
 */
package app.ads2;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ThrottledEventQueue implements EventSink {
    public final EventSink delegate;
    public final Queue<AnalyticsEvent> queue;
    public final int maxSize;
    public final AtomicBoolean dropping;

    public ThrottledEventQueue(EventSink delegate, ScheduledExecutorService scheduledExecutorService) {
        this.delegate = delegate;

        this.queue = new LinkedBlockingQueue<>();
        // Both settings are read once, at construction, so later config changes do not affect this
        // queue.
        this.maxSize = ((Integer) SettingsHolder.INSTANCE.store.read(ConfigKeys.QUEUE_MAX_SIZE)).intValue();
        this.dropping = new AtomicBoolean(false);

        int flushMillis = ((Integer) SettingsHolder.INSTANCE.store.read(ConfigKeys.QUEUE_FLUSH_MS)).intValue();
        FlushTask flushTask = new FlushTask(this);
        long period = flushMillis;
        // A zero or negative period makes scheduleAtFixedRate throw IllegalArgumentException.
        scheduledExecutorService.scheduleAtFixedRate(flushTask, period, period, TimeUnit.MILLISECONDS);
    }

    @Override
    public final void enqueue(AnalyticsEvent event) {
        // Once full, a single "dropped_event" marker is queued and later events are discarded.
        if (queue.size() >= maxSize) {
            // getAndSet lets only the first overflowing call queue the marker, while dropping
            // stays true. Example: with maxSize 3 and 3 events queued, a fourth event adds the
            // marker so the size becomes 4, and a fifth event is discarded.
            if (!dropping.getAndSet(true)) {
                Queue<AnalyticsEvent> q = queue;
                AnalyticsEvent droppedEvent = AnalyticsEvent.create("dropped_event");
                HashMap<String, String> params = (HashMap) event.getParams();
                // The marker records the action of the event that overflowed, if that event had
                // one.
                if (params.containsKey("action")) {
                    String action = params.get("action");
                    droppedEvent.params.put("dropped_action", action);
                }
                q.offer(droppedEvent);
            }
        } else {
            queue.offer(event);
        }

    }

    @Override
    public final String serialize(AnalyticsEvent event) {
        return this.delegate.serialize(event);
    }
}
