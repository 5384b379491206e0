/*
 * Fills a ThrottledEventQueue to its maxSize and then overflows it. The first event past the limit
 * is replaced by a single dropped_event marker that copies the lost event's action param into
 * dropped_action. Any later event is discarded, so the queue ends at maxSize + 1.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;

public class ThrottledEventQueueTest {
    @Test
    public void overflowQueuesOneDroppedMarkerWithTheAction() {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        try {
            ThrottledEventQueue queue = new ThrottledEventQueue(null, scheduler);
            for (int i = 0; i < queue.maxSize; i++) {
                queue.enqueue(AnalyticsEvent.create("e" + i));
            }
            AnalyticsEvent overflow = AnalyticsEvent.create("late");
            overflow.params.put("action", "click");
            queue.enqueue(overflow);
            queue.enqueue(AnalyticsEvent.create("later"));

            assertEquals(queue.maxSize + 1, queue.queue.size());
            List<AnalyticsEvent> events = new ArrayList<>(queue.queue);
            AnalyticsEvent marker = events.get(queue.maxSize);
            assertEquals("dropped_event", marker.action);
            assertEquals("click", marker.params.get("dropped_action"));
        } finally {
            // shutdownNow runs in finally so the scheduler thread stops even when an assertion
            // fails.
            scheduler.shutdownNow();
        }
    }
}
