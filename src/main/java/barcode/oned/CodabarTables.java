/*
 * Lookup tables for Codabar: an index into CHARS gives that character's pattern at the same index
 * in ENCODINGS. Also holds a linear membership test for char arrays.
 */
package barcode.oned;

/**
 * Codabar character set and its 7-element bar/space encodings, in the same order.
 */
final class CodabarTables {
    static final char[] CHARS = "0123456789-$:/.+ABCD".toCharArray();

    static final int[] ENCODINGS = {
            0x003, 0x006, 0x009, 0x060, 0x012, 0x042, 0x021, 0x024, 0x030, 0x048,
            0x00c, 0x018, 0x045, 0x051, 0x054, 0x015, 0x01A, 0x029, 0x00B, 0x00E,
    };

    /**
     * A null array gives false; otherwise every element is checked in order until a match is
     * found.
     */
    static boolean arrayContains(char[] array, char key) {
        if (array != null) {
            for (char c : array) {
                if (c == key) {
                    return true;
                }
            }
        }
        return false;
    }
}
