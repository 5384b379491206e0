/*
 * Covers two RunnableTask jobs. One writes a length-prefixed byte block to a stream and closes it.
 * The other runs a ContinuationRunner's continuation into its resultSink, for success, failure and
 * cancellation.
 */
package app.ads2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.tasks.PendingTask;
import async.ContinuationRunner;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class RunnableTaskTest {
    @Test
    public void pipeWritesTheLengthThenTheBytesAndCloses() {
        AtomicBoolean closed = new AtomicBoolean();
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            @Override
            public void close() {
                // Records the close, because ByteArrayOutputStream's own close leaves no trace.
                closed.set(true);
            }
        };
        new RunnableTask(out, new byte[] {7, 8, 9}).run();
        // The length goes first as a big-endian int, so 3 bytes are written as 0,0,0,3 before
        // 7,8,9.
        assertArrayEquals(new byte[] {0, 0, 0, 3, 7, 8, 9}, out.toByteArray());
        assertTrue(closed.get());
    }

    @Test
    public void continuationPassesItsResultOrUnwrapsTheFailure() {
        PendingTask done = new app.tasks.TaskCompletion().task;
        ContinuationRunner ok = new ContinuationRunner();
        ok.continuation = task -> "next";
        new RunnableTask(ok, done).run();
        assertEquals("next", ok.resultSink.task.getResult());

        IOException cause = new IOException("io");
        ContinuationRunner failing = new ContinuationRunner();
        failing.continuation = task -> {
            throw new RuntimeExecutionException(cause);
        };
        new RunnableTask(failing, done).run();
        try {
            // getResult wraps a failure in RuntimeExecutionException, so finding the IOException
            // as the cause shows that the runner stored the unwrapped exception.
            failing.resultSink.task.getResult();
            fail();
        } catch (RuntimeExecutionException e) {
            assertSame(cause, e.getCause());
        }

        app.tasks.TaskCompletion canceled = new app.tasks.TaskCompletion();
        canceled.cancel();
        ContinuationRunner skipped = new ContinuationRunner();
        // skipped has no continuation set; a canceled input must still produce a canceled result.
        new RunnableTask(skipped, canceled.task).run();
        assertTrue(skipped.resultSink.task.isCanceled());
    }
}
