/*
 * Represents polynomials over a GaloisField as coefficient arrays ordered from the highest degree
 * down. Arrays are kept without leading zeros, so the zero polynomial is the single entry {0}. The
 * constructor normalizes every instance, and add and shiftAndScale build their results through it,
 * so results stay normalized. add XORs coefficients aligned at the constant term, and
 * shiftAndScale multiplies by coefficient times x^degree using the field's multiply.
 */
package app.ecc;

public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    /**
     * An array with a nonzero first entry, or with a single entry, is stored as the same array,
     * not a copy. Otherwise leading zeros are dropped, and an array of all zeros collapses to {0}.
     * An empty array is rejected.
     */
    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0)
            throw new IllegalArgumentException();
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength)
                this.coefficients = new int[]{0};
            else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero,
                        this.coefficients, 0, this.coefficients.length);
            }
        }
        else
            this.coefficients = coefficients;
    }

    public int coefficient(int degree) {
        // Degree counts from the end of the array: for {5,3,4}, coefficient(0) is 4 and
        // coefficient(2) is 5.
        return coefficients[coefficients.length - 1 - degree];
    }

    public int degree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // Relies on normalization: only the zero polynomial has a leading 0.
        return coefficients[0] == 0;
    }

    public GaloisPoly add(GaloisPoly other) {
        if (!field.equals(other.field))
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        if (isZero())
            return other;
        if (other.isZero())
            return this;
        int[] smallerCoefficients = this.coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        // The longer array's extra high-degree terms are copied unchanged, and the overlapping
        // terms are XORed, because addition in a binary field is XOR. Example: {1,2} + {5,3,4}
        // gives {5, 1^3, 2^4} = {5,2,6}. If the leading terms cancel, the constructor trims them.
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];//字段加法
        }
        return new GaloisPoly(field, sumDiff);
    }

    public GaloisPoly shiftAndScale(int degree, int coefficient) {
        if (degree < 0)
            throw new IllegalArgumentException();
        if (coefficient == 0)
            return field.zeroPoly;
        int size = coefficients.length;
        // The extra slots at the end stay zero, which gives the shift by x^degree. Example in
        // gf16: {3,1} with degree 2 and coefficient 2 gives {6,2,0,0}.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPoly(field, product);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(8 * degree());
        for (int degree = degree(); degree >= 0; degree--) {
            int coefficient = coefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0)
                        result.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0)
                        throw new IllegalArgumentException();
                    // Each coefficient prints as a power of the generator a, found through
                    // logTable; for example, 6 in gf16 prints as a^5. A coefficient of 1 is left
                    // out except in the constant term.
                    int alphaPower = field.logTable[coefficient];//幂
                    if (alphaPower == 0)
                        result.append('1');
                    else if (alphaPower == 1)
                        result.append('a');
                    else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1)
                        result.append('x');
                    else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }
}
