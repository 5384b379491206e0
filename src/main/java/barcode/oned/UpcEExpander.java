/*
 * Expands a UPC-E string into UPC-A form by keeping the leading character and spreading the six
 * digits after it around inserted zeros. The last of those six digits chooses the layout, and a
 * check character at index 7 is appended if present.
 */
package barcode.oned;

import com.google.zxing.oned.h_2;

public final class UpcEExpander extends h_2 {
    public static final int[][] PARITY_PATTERNS = {new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, new int[]{7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};

    /**
     * Needs at least 7 characters, or getChars throws. "01234565" has digits 123456 and a last
     * digit of 6, so it becomes "0"+"12345"+"0000"+"6"+"5" = "012345000065".
     */
    public static String expandUpcE(String str) {
        char[] digits = new char[6];
        str.getChars(1, 7, digits, 0);
        StringBuilder sb = new StringBuilder(12);
        sb.append(str.charAt(0));
        char c = digits[5];
        switch (c) {
            // A last digit of 0–2 is placed third, after two digits: the digits 123450 give
            // "12"+"0"+"0000"+"345".
            case '0':
            case '1':
            case '2':
                sb.append(digits, 0, 2);
                sb.append(c);
                sb.append("0000");
                sb.append(digits, 2, 3);
                break;
            case '3':
                sb.append(digits, 0, 3);
                sb.append("00000");
                sb.append(digits, 3, 2);
                break;
            case '4':
                sb.append(digits, 0, 4);
                sb.append("00000");
                sb.append(digits[4]);
                break;
            default:
                sb.append(digits, 0, 5);
                sb.append("0000");
                sb.append(c);
                break;
        }
        // Input of exactly 7 characters returns an 11-character result without a check digit.
        if (str.length() >= 8) {
            sb.append(str.charAt(7));
        }
        return sb.toString();
    }
}
