/*
 * Checks MathOps tensor operations on small hand-computed inputs, where each Tensor holds a shape
 * and a flat row-major data array. CrashGuard is reset before each test because, as the last test
 * shows, one bad call makes later calls return null until reset.
 */
package tensor.ops;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import crashguard.CrashGuard;

import org.junit.Before;
import org.junit.Test;

public class MathOpsTest {
    private static Tensor tensor(int[] shape, float... data) {
        Tensor t = new Tensor(shape);
        System.arraycopy(data, 0, t.data, 0, data.length);
        return t;
    }

    @Before
    public void clearGuard() {
        CrashGuard.reset();
    }

    @Test
    public void denseLayer() {
        Tensor a = tensor(new int[] {2, 2}, 1, 2, 3, 4);
        Tensor b = tensor(new int[] {2, 2}, 5, 6, 7, 8);
        // Row 0 is 1*5+2*7=19 and 1*6+2*8=22; linear adds the bias per column, giving 19+1=20 and
        // 22-1=21.
        assertArrayEquals(new float[] {19, 22, 43, 50}, MathOps.matMul(a, b).data, 0f);
        Tensor dense = MathOps.linear(a, b, tensor(new int[] {2}, 1, -1));
        assertArrayEquals(new float[] {20, 21, 44, 49}, dense.data, 0f);
        Tensor x = tensor(new int[] {3}, -1, 0, 2);
        MathOps.reluInPlace(x);
        assertArrayEquals(new float[] {0, 0, 2}, x.data, 0f);
    }

    @Test
    public void softmaxRows() {
        Tensor x = tensor(new int[] {2, 3}, 1, 2, 3, -200, -200, -200);
        MathOps.softmaxRows(x);
        // e^-200 is zero in float, so exponentiating the -200 row directly would give 0/0; the
        // expected thirds need the row shifted, for example by its maximum, before exponentiating.
        float third = 1f / 3;
        assertArrayEquals(new float[] {0.09003057f, 0.24472848f, 0.66524094f, third, third, third}, x.data, 1e-6f);
    }

    @Test
    public void reshapes() {
        Tensor t = MathOps.transpose2d(tensor(new int[] {2, 3}, 1, 2, 3, 4, 5, 6));
        assertArrayEquals(new int[] {3, 2}, t.shape);
        assertArrayEquals(new float[] {1, 4, 2, 5, 3, 6}, t.data, 0f);
        Tensor cube = new Tensor(new int[] {2, 3, 4});
        for (int i = 0; i < 24; i++) {
            cube.data[i] = i;
        }
        Tensor p = MathOps.permute3d(cube);
        assertArrayEquals(new int[] {4, 3, 2}, p.shape);
        // permute3d reverses the axes. Index 14 in shape [4,3,2] is (2,1,0), read from source
        // (0,1,2) at 0*12+1*4+2=6. Index 1 is (0,0,1), read from source 12.
        assertEquals(6f, p.data[14], 0f);
        assertEquals(12f, p.data[1], 0f);
        MathOps.flattenFrom(cube, 1);
        assertArrayEquals(new int[] {2, 12}, cube.shape);
        assertEquals(24, cube.size);
        assertEquals(23f, cube.data[23], 0f);
        Tensor c = MathOps.concatColumns(new Tensor[] {
            tensor(new int[] {2, 1}, 1, 2), tensor(new int[] {2, 2}, 3, 4, 5, 6)});
        assertArrayEquals(new float[] {1, 3, 4, 2, 5, 6}, c.data, 0f);
    }

    @Test
    public void sequenceLayers() {
        Tensor conv = MathOps.convolve1d(tensor(new int[] {1, 3, 1}, 1, 2, 3), tensor(new int[] {2, 1, 1}, 1, 1));
        assertArrayEquals(new int[] {1, 2, 1}, conv.shape);
        // A width-2 kernel of ones over 1,2,3 gives the two valid sums 1+2=3 and 2+3=5.
        assertArrayEquals(new float[] {3, 5}, conv.data, 0f);
        assertArrayEquals(new float[] {3, 3, 2},
                MathOps.maxPool1d(tensor(new int[] {1, 4, 1}, 1, 3, 2, 0), 2).data, 0f);
        // Windows of 2 move by 1, giving three outputs; the all-negative case shows the max does
        // not start from zero.
        assertArrayEquals(new float[] {-1, -1, 0},
                MathOps.maxPool1d(tensor(new int[] {1, 4, 1}, -3, -1, -2, 0), 2).data, 0f);
        Tensor a = tensor(new int[] {1, 2, 2}, 1, 2, 3, 4);
        MathOps.addInPlace(a, tensor(new int[] {2}, 10, 20));
        assertArrayEquals(new float[] {11, 22, 13, 24}, a.data, 0f);
        Tensor table = new Tensor(new int[] {256, 2});
        for (int i = 0; i < 256; i++) {
            table.data[2 * i] = i;
            table.data[2 * i + 1] = -i;
        }
        Tensor e = MathOps.embedTokens(new String[] {"  a \t b "}, 4, table);
        assertArrayEquals(new int[] {1, 4, 2}, e.shape);
        // The string is trimmed and its inner whitespace run becomes one space. Each char code
        // picks its table row ('a'=97, space=32, 'b'=98), and the fourth slot holds zeros.
        assertArrayEquals(new float[] {97, -97, 32, -32, 98, -98, 0, 0}, e.data, 0f);
    }

    @Test
    public void badShapeTurnsEveryLaterCallOff() {
        Tensor ok = tensor(new int[] {1, 1}, 2);
        assertNull(MathOps.matMul(ok, tensor(new int[] {1}, 1)));
        assertNull(MathOps.matMul(ok, ok));
        CrashGuard.reset();
        assertNotNull(MathOps.matMul(ok, ok));
    }
}
