/*
 * Pins down when ClickTracker reports a click through its session: only once the session config's
 * t flag is set, and without failing when there is no session at all.
 */
package app.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ads2.x8_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ClickTrackerTest {
    private static final class Session extends x8_2 {
        final Config config = new Config();
        final List<String> reports = new ArrayList<>();

        @Override
        public void a(String url, Object extras, int source) {
            // Records each report as url|extras|source so that all reports can be compared as one
            // list.
            reports.add(url + "|" + extras + "|" + source);
        }

        @Override
        public Config zza() {
            return config;
        }
    }

    @Test
    public void reportsThroughAnEnabledSessionOnly() {
        Session session = new Session();
        ClickTracker tracker = new ClickTracker(null, session);
        tracker.reportClick(null);
        assertTrue(session.reports.isEmpty());
        assertTrue(tracker.canReport());

        session.config.t = true;
        tracker.reportClick(null);
        tracker.reportClick("u");
        // A null URL is reported as an empty string, and both reports carry source 3.
        assertEquals(List.of("|null|3", "u|null|3"), session.reports);
        // After a report, canReport returns false until forceReport is set.
        assertFalse(tracker.canReport());
        tracker.forceReport = true;
        assertTrue(tracker.canReport());

        ClickTracker detached = new ClickTracker(null, null);
        detached.reportClick("u");
        assertFalse(detached.isReportingEnabled());
        assertTrue(detached.canReport());
    }
}
