package provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * Checks that LazyProvider calls its delegate only on the first get and returns that same object
 * afterwards.
 */
public class LazyProviderTest {
    @Test
    public void lazyProviderAsksItsDelegateOnce() {
        int[] calls = {0};
        LazyProvider<Object> lazy = new LazyProvider<>(() -> {
            calls[0]++;
            return new Object();
        });
        assertSame(lazy.get(), lazy.get());
        assertEquals(1, calls[0]);
    }
}
