/*
 * Runs DeferredTask on a bare h_2 loader and checks that the failure reaches the loader's u
 * callback as code 2027 together with a NullPointerException.
 */
package app.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class DeferredTaskTest {
    @Test
    public void loadFailureIsReportedAs2027() {
        List<Object> reports = new ArrayList<>();
        h_2 loader = new h_2();
        loader.u = (code, elapsed, error) -> {
            reports.add(code);
            reports.add(error);
        };
        new DeferredTask(loader, true).run();
        assertEquals(2027, reports.get(0));
        assertTrue(reports.get(1) instanceof NullPointerException);
    }
}
