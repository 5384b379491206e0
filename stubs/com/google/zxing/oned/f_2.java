// Stand-in for zxing core's OneDimensionalCodeWriter under its shortened name: encode (c) and the
// default quiet-zone margin (d), the two members its writers override.
package com.google.zxing.oned;

public abstract class f_2 {
    public abstract boolean[] c(String contents);

    public int d() {
        return 10;
    }
}
