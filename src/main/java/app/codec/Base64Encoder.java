/*
 * Encodes bytes as Base64 to an OutputStream: each full 3-byte group becomes four alphabet bytes,
 * and a trailing one or two bytes become two or three alphabet bytes plus padding, so the output
 * always comes in whole groups of four. The constructor also fills a reverse lookup table from the
 * alphabet.
 */
package app.codec;

import java.io.IOException;
import java.io.OutputStream;

public class Base64Encoder {
    /**
     * Maps each 6-bit value from 0 to 63 to its output byte, so it holds exactly 64 entries.
     */
    public final byte[] ALPHABET = {
            65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98,
            99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121,
            122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};
    public final byte[] DECODE_TABLE;

    public Base64Encoder() {
        // 128 slots are enough because every alphabet byte is below 128; slots for bytes outside
        // the alphabet stay 0.
        DECODE_TABLE = new byte[128];

        for (int i = 0; i < ALPHABET.length; ++i) {
            DECODE_TABLE[ALPHABET[i]] = (byte) i;
        }

    }

    public int encode(byte[] in, int inOff, int inLen, OutputStream out) throws IOException {
        // Splits the input into whole 3-byte groups and a remainder; for inLen 5, modulus is 2 and
        // dataLength is 3.
        int modulus = inLen % 3;
        int dataLength = (inLen - modulus);

        int a1;
        int a2;
        int a3;
        for (int i = inOff; i < inOff + dataLength; i += 3) {
            a1 = in[i] & 0xff;
            a2 = in[i + 1] & 0xff;
            a3 = in[i + 2] & 0xff;
            // The four writes take bits 7-2 of a1, bits 1-0 of a1 with bits 7-4 of a2, bits 3-0 of
            // a2 with bits 7-6 of a3, and bits 5-0 of a3; masking with 0x3f drops the bits shifted
            // above six.
            out.write(ALPHABET[(a1 >>> 2) & 0x3f]);
            out.write(ALPHABET[((a1 << 4) | (a2 >>> 4)) & 0x3f]);
            out.write(ALPHABET[((a2 << 2) | (a3 >>> 6)) & 0x3f]);
            out.write(ALPHABET[a3 & 0x3f]);
        }

        switch (modulus) {
            case 1: {
                a1 = in[inOff + dataLength] & 0xff;
                out.write(ALPHABET[(a1 >>> 2) & 0x3f]);
                out.write(ALPHABET[(a1 << 4) & 0x3f]);
                out.write(61);
                out.write(61);
                break;
            }
            case 2: {
                a1 = in[inOff + dataLength] & 0xff;
                a2 = in[inOff + dataLength + 1] & 0xff;
                out.write(ALPHABET[(a1 >>> 2) & 0x3f]);
                out.write(ALPHABET[((a1 << 4) | (a2 >>> 4)) & 0x3f]);
                out.write(ALPHABET[(a2 << 2) & 0x3f]);
                out.write(61);
            }
        }

        // Returns the number of bytes written: for inLen 5 that is 1 * 4 + 4 = 8, and for empty
        // input it is 0.
        return (dataLength / 3) * 4 + ((modulus == 0) ? 0 : 4);
    }

}
