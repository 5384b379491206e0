/*
 * Checks IntegrityDetector against models placed in ModelManager.MODELS. With no model it reports
 * no issue, and any label other than none counts as an issue. The model receives the raw text
 * together with a dense vector of 30 values. A model that throws counts as an issue once, after
 * which CrashGuard keeps it from running again.
 */
package app.integrity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.appevents.ml.ModelManager;

import crashguard.CrashGuard;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class IntegrityDetectorTest {
    @After
    public void unload() {
        ModelManager.MODELS.clear();
        CrashGuard.reset();
    }

    @Test
    public void labelOtherThanNoneIsAnIssue() {
        assertFalse(IntegrityDetector.detectIntegrityIssue("purchase"));
        List<String> seen = new ArrayList<>();
        ModelManager.MODELS.put(ModelManager.Task.MTML_INTEGRITY_DETECT, (dense, texts) -> {
            seen.add(texts[0] + "/" + dense[0].length);
            return new String[] {texts[0].equals("ok") ? "none" : "address"};
        });
        assertFalse(IntegrityDetector.detectIntegrityIssue("ok"));
        assertTrue(IntegrityDetector.detectIntegrityIssue("my street 1"));
        assertArrayEquals(new Object[] {"ok/30", "my street 1/30"}, seen.toArray());
    }

    @Test
    public void failingModelCountsAsIssueThenGuardSkipsIt() {
        int[] calls = {0};
        ModelManager.MODELS.put(ModelManager.Task.MTML_INTEGRITY_DETECT, (dense, texts) -> {
            calls[0]++;
            throw new IllegalStateException();
        });
        assertTrue(IntegrityDetector.detectIntegrityIssue("x"));
        // The second call returns false without invoking the model, as the call count of 1 shows.
        assertFalse(IntegrityDetector.detectIntegrityIssue("x"));
        assertTrue(calls[0] == 1);
    }
}
