/*
 * Checks how DelegateProvider handles listeners with and without a value, and how
 * InfoJsonAdapter.FIRST_VERSION reads a module record from JSON.
 */
package provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import app.report.ReportDispatcher;
import inject.PendingValue;
import inject.ValueProvider;
import reportmodel.ModuleRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelegateProviderTest {
    @Test
    public void listenersWaitForAValueOrRunAtOnce() {
        List<ValueProvider<String>> calls = new ArrayList<>();
        PendingValue.Listener<String> first = calls::add;
        PendingValue.Listener<String> second = calls::add;

        @SuppressWarnings("unchecked")
        DelegateProvider<String> absent = new DelegateProvider<>(first, AbsentProvider.INSTANCE);
        // With AbsentProvider nothing is handed out: get gives null and added listeners are only
        // held, and the stored listener becomes a ReportDispatcher once a second listener joins.
        assertNull(absent.get());
        absent.addListener(second);
        assertTrue(calls.isEmpty());
        assertTrue(absent.listener instanceof ReportDispatcher);

        ValueProvider<String> value = () -> "val";
        DelegateProvider<String> present = new DelegateProvider<>(first, value);
        // Both listeners add to one list, so a size of one means exactly one call in all, and that
        // call received the provider itself, not its string.
        present.addListener(second);
        assertEquals(1, calls.size());
        assertSame(value, calls.get(0));
        assertEquals("val", present.get());
    }

    @Test
    public void moduleRecordsAreReadFromJson() throws Exception {
        // The unknown extra array is skipped, and uuid comes back as abc rather than the JSON
        // text.
        ModuleRecord record = (ModuleRecord) InfoJsonAdapter.FIRST_VERSION.read(new JsonReader(new StringReader(
                "{\"baseAddress\":4096,\"size\":256,\"name\":\"libc.so\",\"uuid\":\"YWJj\",\"extra\":[1,2]}")));
        assertEquals(4096, record.baseAddress);
        assertEquals(256, record.size);
        assertEquals("libc.so", record.name);
        assertEquals("abc", record.uuid);
        try {
            InfoJsonAdapter.FIRST_VERSION.read(new JsonReader(new StringReader("{}")));
            fail();
        } catch (IllegalStateException e) {
            // Only baseAddress, size and name are listed as missing, in that order, so uuid is
            // optional.
            assertEquals("Missing required properties: baseAddress size name", e.getMessage());
        }
    }
}
