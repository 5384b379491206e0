/*
 * Runs a DispatchTask over adapter entries placed in the shared SettingsStore and records, per
 * adapter class, the formats each stub adapter is started with. The expected outcome is that each
 * class named in any entry starts once, with the union of its non-null formats across all entries.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;

import app.ads2.AdapterSpec;
import app.display.SettingsStore;

import com.google.android.gms.internal.ads.c8_2;
import com.google.android.gms.internal.ads.ib_2;
import com.google.android.gms.internal.ads.t3_2;
import com.google.android.gms.internal.ads.u3_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private static t3_2 format(String format, String... classes) {
        t3_2 entry = new t3_2();
        entry.g = format;
        entry.a = Arrays.asList(classes);
        return entry;
    }

    @Test
    public void rewardedAdaptersStartOncePerClassWithAllTheirFormats() {
        u3_2 first = new u3_2();
        first.a = Arrays.asList(format("rewarded", "A", "B"), format(null, "A"));
        u3_2 second = new u3_2();
        second.a = List.of(format("interstitial", "A"));
        // adapterSettings lives in the SettingsStore singleton, so the entries are removed right
        // after the run to keep other tests from seeing them.
        Map<String, u3_2> adapters = SettingsStore.instance.appSettings().adapterSettings;
        adapters.put("one", first);
        adapters.put("two", second);

        Map<String, List<?>> started = new HashMap<>();
        c8_2 initializer = new c8_2();
        initializer.q = new c8_2.Holder();
        initializer.q.b.set(new Object());
        // Each class name gets its own stub, whose V2 stores the formats it receives under that
        // name; a second start for the same class would overwrite the first record.
        initializer.r = (className, config) -> {
            AdapterSpec spec = new AdapterSpec();
            ib_2 router = new ib_2();
            router.a = new ib_2.Adapter() {
                @Override
                public boolean P() {
                    return true;
                }

                @Override
                public void V2(app.remote.WrappedObject<?> context, com.google.android.gms.internal.ads.t9_2 listener, List<?> formats) {
                    started.put(className, formats);
                }
            };
            spec.adapter = router;
            return spec;
        };
        new DispatchTask(initializer, null).run();
        adapters.clear();

        assertEquals(2, started.size());
        // A is named in both entries, yet its rewarded and interstitial formats arrive merged in
        // one call, and the format-less entry adds nothing. The arrival order is not fixed, hence
        // the sort.
        assertEquals(List.of("interstitial", "rewarded"), started.get("A").stream().sorted().toList());
        assertEquals(List.of("rewarded"), started.get("B"));
    }
}
