/*
 * Builds power and logarithm tables for a binary field with size elements, using 2 as the
 * generator and primitive as the reduction polynomial. Nonzero elements are multiplied by adding
 * their logarithms. The static fields are ready-made fields of several sizes, and GaloisPoly reads
 * multiply, logTable and zeroPoly from the field it is given.
 */
package app.ecc;

public final class GaloisField {
    public static final GaloisField gf4096 = new GaloisField(0x1069, 0x1000, 1);
    public static final GaloisField gf1024 = new GaloisField(0x409, 0x400, 1);
    public static final GaloisField gf64 = new GaloisField(0x43, 0x40, 1);
    public static final GaloisField gf16 = new GaloisField(0x13, 0x10, 1);
    public static final GaloisField gf256Zero = new GaloisField(0x11d, 0x100, 0);
    public static final GaloisField gf256 = new GaloisField(0x12d, 0x100, 1);
    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zeroPoly;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;

        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        // Each step doubles x, and when the result reaches size, XOR with primitive clears that
        // top bit and reduces it. Example in gf16 (0x13): 1, 2, 4, 8, then 16 ^ 0x13 = 3, so
        // expTable[4] is 3.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            if (x >= size)
                // invert the most significant bit that makes it >= size and then we performs gf addition
                x = (x ^ primitive) & (size - 1);
        }
        // Only the first size - 1 powers are distinct nonzero elements, so the inverse map stops
        // there.
        for (int i = 0; i < size - 1; i++)
            logTable[expTable[i]] = i;
        // logTable[0] == 0 but this should never be used
        zeroPoly = new GaloisPoly(this, new int[]{0});
        new GaloisPoly(this, new int[]{1});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0)
            return 0;
        int[] expTable = this.expTable;
        int[] logTable = this.logTable;
        // Arguments must be below size to index the tables. Example in gf16: 8 * 2 has logs 3 and
        // 1, which sum to 4, and expTable[4] = 3. Taking the sum mod size - 1 wraps exponents past
        // the order of the multiplicative group.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder("GF(0x");
        buf.append(Integer.toHexString(primitive)).append(',');
        buf.append(size).append(')');
        return buf.toString();
    }
}
