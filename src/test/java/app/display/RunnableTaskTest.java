/*
 * Checks that RunnableTask, run with an h7_2 that was given either a value or an exception,
 * delivers the value into the recorder's results and the exception into its errors. The failing
 * case must deliver the same exception instance and add nothing to results.
 */
package app.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.kd_2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RunnableTaskTest {
    /**
     * The recorder keeps every callback argument, so the test can count deliveries rather than see
     * only the last one.
     */
    private static final class Recorder implements kd_2 {
        final List<Object> results = new ArrayList<>();
        final List<Throwable> errors = new ArrayList<>();

        @Override
        public void g(Object result) {
            results.add(result);
        }

        @Override
        public void k(Throwable error) {
            errors.add(error);
        }
    }

    @Test
    public void futureCallbackGetsTheValueOrTheCause() {
        Recorder recorder = new Recorder();
        h7_2<Object> ok = new h7_2<>();
        ok.a("value");
        new RunnableTask(ok, recorder).run();
        assertEquals(List.of("value"), recorder.results);

        IllegalStateException cause = new IllegalStateException("x");
        h7_2<Object> failed = new h7_2<>();
        failed.b(cause);
        new RunnableTask(failed, recorder).run();
        assertSame(cause, recorder.errors.get(0));
        // Results still hold only the first value, so the failing run delivered nothing there.
        assertEquals(1, recorder.results.size());
    }
}
