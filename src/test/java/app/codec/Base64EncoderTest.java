/*
 * Checks that Base64Util.ENCODER writes padded standard Base64 for a byte range into a stream and
 * returns the number of characters it wrote.
 */
package app.codec;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class Base64EncoderTest {
    private static String encode(byte[] in, int off, int len, int expectedCount) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(expectedCount, Base64Util.ENCODER.encode(in, off, len, out));
        return out.toString(StandardCharsets.US_ASCII);
    }

    @Test
    public void encodesWithPaddingIntoTheStream() throws IOException {
        assertEquals("TWFu", encode("Man".getBytes(StandardCharsets.US_ASCII), 0, 3, 4));
        assertEquals("TWE=", encode("Ma".getBytes(StandardCharsets.US_ASCII), 0, 2, 4));
        // Offset 1 skips the x, so "Many" encodes as one full group plus one padded group, 8
        // characters.
        assertEquals("TWFueQ==", encode("xMany".getBytes(StandardCharsets.US_ASCII), 1, 4, 8));
        // 0xFB 0xFF splits into the 6-bit values 62, 63 and 60, which give +, / and 8 plus one
        // pad.
        assertEquals("+/8=", encode(new byte[] {(byte) 0xFB, (byte) 0xFF}, 0, 2, 4));
    }
}
