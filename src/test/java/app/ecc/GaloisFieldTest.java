/*
 * Checks the GaloisField lookup tables and multiplication, and GaloisPoly normalisation, addition,
 * shifting, scaling and printing, on small hand-checkable values.
 */
package app.ecc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GaloisFieldTest {
    @Test
    public void fieldTablesAndMultiply() {
        assertArrayEquals(new int[] {1, 2, 4, 8, 3, 6, 12, 11, 5, 10, 7, 14, 15, 13, 9, 1}, GaloisField.gf16.expTable);
        assertEquals(4, GaloisField.gf16.logTable[3]);
        // In gf16, log 8 is 3, and 3 + 3 = 6 with expTable[6] = 12. Log 9 is 14, and 28 mod 15 =
        // 13 with expTable[13] = 13.
        assertEquals(12, GaloisField.gf16.multiply(8, 8));
        assertEquals(13, GaloisField.gf16.multiply(9, 9));
        assertEquals("GF(0x13,16)", GaloisField.gf16.toString());
        // 2 * 128 overflows to 256, so the product is 256 XOR each field's reduction polynomial,
        // which is why the two 256-element fields give 29 and 45.
        assertEquals(29, GaloisField.gf256Zero.multiply(2, 128));
        assertEquals(45, GaloisField.gf256.multiply(2, 128));
    }

    @Test
    public void polynomialsAddScaleAndPrint() {
        // Leading zeros are stripped and the highest power comes first, so this is 3x + 1; the 3
        // prints as a^4 because logTable[3] is 4.
        GaloisPoly p = new GaloisPoly(GaloisField.gf16, new int[] {0, 0, 3, 1});
        assertArrayEquals(new int[] {3, 1}, p.coefficients);
        assertEquals(1, p.degree());
        assertEquals(1, p.coefficient(0));
        assertEquals("a^4x + 1", p.toString());
        GaloisPoly sum = p.add(new GaloisPoly(GaloisField.gf16, new int[] {1, 0, 1}));
        // Addition is an XOR aligned at the constant term: {0,3,1} XOR {1,0,1} = {1,3,0}.
        assertArrayEquals(new int[] {1, 3, 0}, sum.coefficients);
        assertEquals("x^2 + a^4x", sum.toString());
        // shiftAndScale(2, 2) multiplies by 2x^2, doubling each coefficient and appending two
        // zeros.
        assertArrayEquals(new int[] {6, 2, 0, 0}, p.shiftAndScale(2, 2).coefficients);
        assertTrue(p.add(p).isZero());
        // (x + 1)(x + 2) in the QR field, built from shifts and scales.
        GaloisPoly one = new GaloisPoly(GaloisField.gf256Zero, new int[] {1, 1});
        GaloisPoly generator = one.shiftAndScale(1, 1).add(one.shiftAndScale(0, 2));
        assertArrayEquals(new int[] {1, 3, 2}, generator.coefficients);
        assertEquals("x^2 + a^25x + a", generator.toString());
    }
}
