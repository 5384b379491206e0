/*
 * Checks TextFormatter.format: rates (true) are shown in bits with steps of 1000, and totals
 * (false) in bytes with steps of 1024.
 */
package format;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextFormatterTest {
    @Test
    public void ratesInBitsBy1000AndTotalsInBytesBy1024() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("0 bit/s", TextFormatter.format(0, true, res).toString());
        // 1500 bytes per second is 12000 bits, and 12000 / 1000 gives 12.0; values in the base
        // unit, such as 0 and 500, get no decimal.
        assertEquals("12.0 kbit/s", TextFormatter.format(1500, true, res).toString());
        assertEquals("500 B", TextFormatter.format(500, false, res).toString());
        assertEquals("2.0 KB", TextFormatter.format(2048, false, res).toString());
        assertEquals("3.0 MB", TextFormatter.format(3L * 1024 * 1024, false, res).toString());
    }
}
