/*
 * Compares CodabarWriter against ZXing's CodaBarWriter module by module, checks its guard and
 * character errors, and reads the default margin from AbstractEanReader. It also compares
 * UpcEExpander with ZXing's UPC-E to UPC-A conversion. bits() prints a pattern as 0s and 1s, so a
 * mismatch shows as readable text.
 */
package barcode.oned;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.UPCEReader;

import org.junit.Test;

public class CodabarWriterTest {
    private static String bits(boolean[] pattern) {
        StringBuilder sb = new StringBuilder();
        for (boolean b : pattern) {
            sb.append(b ? '1' : '0');
        }
        return sb.toString();
    }

    @Test
    public void encodesLikeZxing() {
        CodabarWriter writer = new CodabarWriter();
        assertEquals("1011001001010101100101001001011", bits(writer.encode("A1B")));
        // Input without start and end guards still encodes, but to a different pattern from "A1B".
        assertEquals("1011001001010101100101011001001", bits(writer.encode("1")));
        assertEquals("101100100101011001001", bits(writer.encode("")));
        // The lowercase guards t and n encode like A and B.
        assertEquals(bits(writer.encode("A1B")), bits(writer.encode("t1n")));
        CodaBarWriter zxing = new CodaBarWriter();
        for (String text : new String[] {"B515-3/B", "A1B", "1", "", "t1n", "C12:3.4+5$D"}) {
            // The input text is the failure message, so a mismatch names the string that caused
            // it.
            assertArrayEquals(text, zxing.encode(text), writer.encode(text));
        }
        assertEquals(82, writer.encode("B515-3/B").length);
    }

    @Test
    public void rejectsBadGuardsAndCharacters() {
        // An input with only one guard, or with an unmatched pair, is rejected, and the error
        // message repeats the whole input.
        for (String text : new String[] {"A1", "1B", "a1t"}) {
            try {
                new CodabarWriter().encode(text);
                fail(text);
            } catch (IllegalArgumentException e) {
                assertEquals("Invalid start/end guards: " + text, e.getMessage());
            }
        }
        try {
            new CodabarWriter().encode("A1x B");
            fail();
        } catch (IllegalArgumentException e) {
            // Only the first character that cannot be encoded is reported. The space after it
            // never shows up in the message.
            assertEquals("Cannot encode : 'x'", e.getMessage());
        }
        // The anonymous reader supplies only encode, so the margin of 9 comes from
        // AbstractEanReader itself.
        assertEquals(9, new AbstractEanReader() {
            @Override
            public boolean[] encode(String contents) {
                return null;
            }
        }.getDefaultMargin());
    }

    @Test
    public void expandsUpcEToUpcA() {
        // Example: in 01234565, the middle digits 123456 end in 6, so the expansion is 0, 12345,
        // 0000, 6, check digit 5. The seven-digit case has no check digit to append.
        String[][] cases = {
            {"01234565", "012345000065"}, {"04252614", "042100005264"},
            {"01234535", "012300000455"}, {"01234545", "012340000055"}, {"0123450", "01200000345"},
        };
        for (String[] c : cases) {
            assertEquals(c[1], UpcEExpander.expandUpcE(c[0]));
            assertEquals(UPCEReader.convertUPCEtoUPCA(c[0]), UpcEExpander.expandUpcE(c[0]));
        }
        try {
            // Six characters are too short, and the expander throws an index error.
            UpcEExpander.expandUpcE("012345");
            fail();
        } catch (StringIndexOutOfBoundsException expected) {
        }
    }
}
