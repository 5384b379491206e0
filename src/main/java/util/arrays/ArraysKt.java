/*
 * Static array helpers for wrapping and listing arrays, membership tests, range copies and fills,
 * and single-element access. Some overloads take an int mask whose bits replace the matching
 * position arguments with defaults before delegating to the plain overload. Null parameters are
 * rejected through Intrinsics checks.
 */
package util.arrays;

import common.ArraysBase;
import common.StringConcat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public class ArraysKt extends ArraysBase {

    /**
     * The returned list is backed by the array: set writes through to the array, and the list's
     * size is fixed.
     */
    public static final <T> List<T> asList(T[] receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$asList");
        List<T> asList = Arrays.asList(receiver);
        Intrinsics.checkNotNullExpressionValue(asList, "ArraysUtilJVM.asList(this)");
        return asList;
    }

    public static final <T> boolean contains(T[] receiver, T element) {
        Intrinsics.checkNotNullParameter(receiver, "$this$contains");
        Intrinsics.checkNotNullParameter(receiver, "$this$indexOf");
        // index of the first matching element, -1 if none
        int index = -1;
        // Null is matched with ==, and other elements with areEqual. For example, contains([a,
        // null], null) finds index 1 and returns true.
        if (element == null) {
            for (int i = 0; i < receiver.length; i++) {
                if (receiver[i] == null) {
                    index = i;
                    break;
                }
            }
        } else {
            for (int i = 0; i < receiver.length; i++) {
                if (Intrinsics.areEqual(element, receiver[i])) {
                    index = i;
                    break;
                }
            }
        }
        return index >= 0;
    }

    /**
     * Bit 2 zeroes the offset, bit 4 zeroes the start, and bit 8 sets the end to source.length.
     * Example: mask 10 with a source of length 5 copies source[startIndex..5) into destination
     * from index 0.
     */
    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }

        if ((mask & 4) != 0) {
            startIndex = 0;
        }

        if ((mask & 8) != 0) {
            endIndex = source.length;
        }

        Intrinsics.checkNotNullParameter(source, "$this$copyInto");
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    public static final byte[] copyOfRange(byte[] receiver, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(receiver, "$this$copyOfRangeImpl");
        int length = receiver.length;
        // Only toIndex > size gets this message. A negative fromIndex, or one above toIndex, is
        // left to Arrays.copyOfRange to reject.
        if (toIndex > length) {
            throw new IndexOutOfBoundsException(StringConcat.concat("toIndex (", toIndex, ") is greater than size (", length, ")."));
        }
        byte[] result = Arrays.copyOfRange(receiver, fromIndex, toIndex);
        Intrinsics.checkNotNullExpressionValue(result, "java.util.Arrays.copyOfR\u2026this, fromIndex, toIndex)");
        return result;
    }

    public static final <T> List<T> toList(T[] receiver) {
        int length = receiver.length;
        // An empty array gives EmptyList.INSTANCE, a single element goes through listOf,
        // and longer arrays are copied into a new ArrayList.
        return length != 0 ? (length != 1 ? new ArrayList<>(new ArrayCollection(receiver, false)) : CollectionsKt.listOf(receiver[0])) : EmptyList.INSTANCE;
    }

    /**
     * Copies endIndex - startIndex bytes to destinationOffset. For example, start 2 and end 5 copy
     * 3 bytes.
     */
    public static final byte[] copyInto(byte[] receiver, byte[] destination, int destinationOffset, int startIndex, int endIndex) {
        Intrinsics.checkNotNullParameter(receiver, "$this$copyInto");
        Intrinsics.checkNotNullParameter(destination, "destination");
        System.arraycopy(receiver, startIndex, destination, destinationOffset, endIndex - startIndex);
        return destination;
    }

    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        // Example: mask 12 sets the start to 0 and the end to source.length, so the whole source
        // is copied to destinationOffset.
        int destinationOffset2 = (mask & 2) != 0 ? 0 : destinationOffset;
        int startIndex2 = (mask & 4) != 0 ? 0 : startIndex;
        int end = (mask & 8) != 0 ? source.length : endIndex;
        copyInto(source, destination, destinationOffset2, startIndex2, end);
        return destination;
    }

    public static final <T> void fill(T[] receiver, T element, int fromIndex, int toIndex) {
        Intrinsics.checkNotNullParameter(receiver, "$this$fill");
        Arrays.fill(receiver, fromIndex, toIndex, element);
    }

    /**
     * Bit 2 resets fromIndex to 0 and bit 4 extends toIndex to the length, so mask 6 fills the
     * whole array.
     */
    public static void fill(Object[] receiver, Object element, int fromIndex, int toIndex, int mask) {
        if ((mask & 2) != 0) {
            fromIndex = 0;
        }

        if ((mask & 4) != 0) {
            toIndex = receiver.length;
        }

        fill(receiver, element, fromIndex, toIndex);
    }

    public static final <T> int lastIndex(T[] receiver) {
        // This gives -1 for an empty array.
        return receiver.length - 1;
    }

    /**
     * Example: ['x'] gives 'x', [] throws NoSuchElementException, and ['x','y'] throws
     * IllegalArgumentException.
     */
    public static final char single(char[] receiver) {
        int length = receiver.length;
        if (length == 0) {
            throw new NoSuchElementException("Array is empty.");
        } else if (length == 1) {
            return receiver[0];
        } else {
            throw new IllegalArgumentException("Array has more than one element.");
        }
    }

    public static final <T, C extends Collection<? super T>> C toCollection(T[] receiver, C destination) {
        Intrinsics.checkNotNullParameter(receiver, "$this$toCollection");

        // Elements are added in array order. Whether duplicates or nulls are kept is up to the
        // destination's add.
        for (T element : receiver) {
            destination.add(element);
        }

        return destination;
    }

}
