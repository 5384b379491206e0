/*
 * Turns a Codabar message into a row of boolean modules, where true is bar and false is space.
 * encode first makes sure the text has matching start and end guards and checks the middle
 * characters. It then sizes the output, maps alternate guards to A–D, looks up each character's
 * 7-bit code in CodabarTables and expands the bits into modules. A single space module separates
 * adjacent characters.
 */
package barcode.oned;

import com.google.zxing.oned.OneDimensionalCodeWriter;

public final class CodabarWriter extends OneDimensionalCodeWriter {
    public static final char[] ALT_CHARS;
    public static final char[] ALT_START_END_CHARS;
    public static final char DEFAULT_GUARD;
    public static final char[] START_END_CHARS;

    static {
        char[] startEndChars = {'A', 'B', 'C', 'D'};
        START_END_CHARS = startEndChars;
        char[] altStartEndChars = {'T', 'N', '*', 'E'};
        ALT_START_END_CHARS = altStartEndChars;
        ALT_CHARS = new char[]{'/', ':', '+', '.'};
        DEFAULT_GUARD = startEndChars[0];
    }

    @Override
    public boolean[] encode(String str) {
        // Short input is simply wrapped: "" becomes "AA" and "5" becomes "A5A".
        if (str.length() < 2) {
            str = DEFAULT_GUARD + str + DEFAULT_GUARD;
        } else {
            char firstChar = Character.toUpperCase(str.charAt(0));
            char lastChar = Character.toUpperCase(str.charAt(str.length() - 1));
            boolean startsWithGuard = CodabarTables.arrayContains(START_END_CHARS, firstChar);
            boolean endsWithGuard = CodabarTables.arrayContains(START_END_CHARS, lastChar);
            boolean startsWithAltGuard = CodabarTables.arrayContains(ALT_START_END_CHARS, firstChar);
            boolean endsWithAltGuard = CodabarTables.arrayContains(ALT_START_END_CHARS, lastChar);
            // Guards must come from the same set at both ends. "A123T" throws, because 'A' is a
            // normal guard and 'T' is an alternate one.
            if (startsWithGuard) {
                if (!endsWithGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + str);
                }
            } else if (startsWithAltGuard) {
                if (!endsWithAltGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + str);
                }
            } else {
                // Text with no leading guard must also have no trailing guard before it is wrapped
                // in 'A'. "123" becomes "A123A", while "123B" throws.
                if (endsWithGuard || endsWithAltGuard) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + str);
                }
                str = DEFAULT_GUARD + str + DEFAULT_GUARD;
            }
        }
        // The 20 covers the two guard characters. Each middle character adds 9 if it is a digit,
        // '-' or '$', and 10 if it is in ALT_CHARS. Any other middle character throws.
        int width = 20;
        for (int i = 1; i < str.length() - 1; i++) {
            if (Character.isDigit(str.charAt(i)) || str.charAt(i) == '-' || str.charAt(i) == '$') {
                width += 9;
            } else {
                if (!CodabarTables.arrayContains(ALT_CHARS, str.charAt(i))) {
                    throw new IllegalArgumentException("Cannot encode : '" + str.charAt(i) + '\'');
                }
                width += 10;
            }
        }
        // Adds one gap module between each adjacent pair of characters. "A12A" gives a width of
        // 20+9+9 = 38 and an array of 38+3 = 41.
        boolean[] result = new boolean[(str.length() - 1) + width];
        int position = 0;
        for (int index = 0; index < str.length(); index++) {
            char upperCase = Character.toUpperCase(str.charAt(index));
            // Only the two end positions are remapped: T→A, N→B, *→C, E→D.
            if (index == 0 || index == str.length() - 1) {
                if (upperCase == '*') {
                    upperCase = 'C';
                } else if (upperCase == 'E') {
                    upperCase = 'D';
                } else if (upperCase == 'N') {
                    upperCase = 'B';
                } else if (upperCase == 'T') {
                    upperCase = 'A';
                }
            }
            int tableIndex = 0;
            int code;
            while (true) {
                char[] chars = CodabarTables.CHARS;
                if (tableIndex >= chars.length) {
                    // A character missing from CHARS gets code 0, which draws seven single-module
                    // elements.
                    code = 0;
                    break;
                }
                if (upperCase == chars[tableIndex]) {
                    code = CodabarTables.ENCODINGS[tableIndex];
                    break;
                }
                tableIndex++;
            }
            // Each of the 7 bits is one element; a set bit makes the element two modules wide
            boolean color = true;
            int counter = 0;
            int bit = 0;
            while (bit < 7) {
                result[position] = color;
                position++;
                // Bits are read from bit 6 down. A 0 bit writes one module and flips the colour. A
                // 1 bit writes the same colour twice (counter 0, then 1) before flipping. So the
                // bits 1000000 give bar, bar, space, bar, space, bar, space.
                if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
                    color = !color;
                    bit++;
                    counter = 0;
                } else {
                    counter++;
                }
            }
            // No trailing gap follows the last character, which keeps the total at the size
            // allocated above.
            if (index < str.length() - 1) {
                result[position] = false;
                position++;
            }
        }
        return result;
    }
}
