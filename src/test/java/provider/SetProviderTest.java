package provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import inject.ValueProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

/**
 * Checks SetProvider. One get gathers the values of all its providers into an unmodifiable set of
 * distinct values, and later gets reuse that set. A null value throws, and a second caller waits
 * while a fill is still in progress.
 */
public class SetProviderTest {
    @Test
    @SuppressWarnings("unchecked")
    public void setProviderCollectsDistinctValuesOnce() {
        int[] calls = {0};
        List<ValueProvider<String>> providers = Arrays.asList(() -> {
            calls[0]++;
            return "a";
        }, () -> "b", () -> "a");
        SetProvider<String> provider = new SetProvider<>(providers);
        Set<String> values = (Set<String>) provider.get();
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), values);
        assertEquals(values, provider.get());
        // The first provider ran once even though get was called twice, so the set is built only
        // once.
        assertEquals(1, calls[0]);
        try {
            values.add("c");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
        try {
            new SetProvider<String>(Collections.singletonList(() -> null)).get();
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aSecondThreadWaitsForTheSetToBeFilled() throws Exception {
        CountDownLatch asking = new CountDownLatch(1);
        SetProvider<String> provider = new SetProvider<>(Collections.singletonList(() -> {
            asking.countDown();
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return "a";
        }));
        // The latch opens while the first thread is inside the 300 ms provider call, so the main
        // thread's get overlaps the fill and must still return the full set.
        Thread first = new Thread(provider::get);
        first.start();
        asking.await();
        assertEquals(Collections.singleton("a"), provider.get());
        first.join();
    }
}
