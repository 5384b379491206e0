/*
 * Declares one ten-entry int table as a public constant and adds nothing else.
 */
package barcode.oned;

import com.google.zxing.oned.h_2;

public final class UpcEReader extends h_2 {
    public static final int[] UPCE_PARITY = {0, 11, 13, 14, 19, 25, 28, 21, 22, 26};
}
