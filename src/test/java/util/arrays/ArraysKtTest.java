/*
 * Checks ArraysKt's helpers: equality-based contains, toList choosing its list type by size, range
 * copies with their error messages, copyInto and fill with default arguments, and single.
 */
package util.arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.NoSuchElementException;

import kotlin.sequences.SequencesKt;

import org.junit.Test;

public class ArraysKtTest {
    @Test
    public void containsAndLists() {
        assertTrue(ArraysKt.contains(new String[] {"a", null}, null));
        // contains compares with equals, so a separate String instance matches, and a null element
        // matches null.
        assertTrue(ArraysKt.contains(new String[] {"a", "b"}, new String("b")));
        assertFalse(ArraysKt.contains(new String[] {"a"}, "b"));
        assertEquals(Collections.emptyList(), ArraysKt.toList(new String[0]));
        // toList picks its list by size: an empty array equals emptyList, one element gives a
        // singleton list, and more give an ArrayList.
        assertEquals(Collections.singletonList("a").getClass(), ArraysKt.toList(new String[] {"a"}).getClass());
        assertEquals(ArrayList.class, ArraysKt.toList(new String[] {"a", "b"}).getClass());
        assertEquals(Arrays.asList("a", "b"), ArraysKt.toList(new String[] {"a", "b"}));
        assertEquals(Arrays.asList("x", "y"), ArraysKt.asList(new String[] {"x", "y"}));
        assertEquals(Arrays.asList("p", "q"), ArraysKt.toCollection(new String[] {"q"}, new ArrayList<>(Collections.singletonList("p"))));
        assertEquals(-1, ArraysKt.lastIndex(new String[0]));
        assertEquals(Arrays.asList(1, 2), SequencesKt.toList(new IterableAsSequence(Arrays.asList(1, 2))));
    }

    @Test
    public void copyAndFill() {
        byte[] src = {1, 2, 3, 4};
        // The end index is exclusive, so 1 to 3 copies 2 and 3; an end past size 4 throws, and so
        // does a start above the end.
        assertArrayEquals(new byte[] {2, 3}, ArraysKt.copyOfRange(src, 1, 3));
        try {
            ArraysKt.copyOfRange(src, 1, 5);
            fail();
        } catch (IndexOutOfBoundsException e) {
            assertEquals("toIndex (5) is greater than size (4).", e.getMessage());
        }
        try {
            ArraysKt.copyOfRange(src, 3, 1);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("3 > 1", e.getMessage());
        }
        // After the destination come offset 1, start 2 and end 5, so src[2..5), which is 3,4,5,
        // lands at dest 1..3.
        assertArrayEquals(new byte[] {0, 3, 4, 5, 0, 0}, ArraysKt.copyInto(new byte[] {1, 2, 3, 4, 5}, new byte[6], 1, 2, 5));
        // The last argument is a mask: with 14 the three 5s are ignored, and the defaults 0, 0 and
        // the source size copy 9,8 to the start.
        assertArrayEquals(new byte[] {9, 8, 0}, ArraysKt.copyInto(new byte[] {9, 8}, new byte[3], 5, 5, 5, 14));
        // Mask 10 keeps start 1 and uses defaults for the offset and the end, so b and c are
        // copied to dest 0.
        assertArrayEquals(new Object[] {"b", "c", null}, ArraysKt.copyInto(new Object[] {"a", "b", "c"}, new Object[3], 5, 1, 5, 10));
        Object[] filled = new Object[4];
        // Mask 4 uses the default only for the end, which is size 4, so filling runs from 1 to the
        // end.
        ArraysKt.fill(filled, "z", 1, 0, 4);
        assertArrayEquals(new Object[] {null, "z", "z", "z"}, filled);
    }

    @Test
    public void single() {
        assertEquals('c', ArraysKt.single(new char[] {'c'}));
        try {
            ArraysKt.single(new char[0]);
            fail();
        } catch (NoSuchElementException e) {
            assertEquals("Array is empty.", e.getMessage());
        }
        try {
            ArraysKt.single(new char[] {'a', 'b'});
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }
}
