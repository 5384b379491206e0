/*
 * Checks the sequence types against a five-element source. TakeSequence yields what follows its
 * first count elements, and drop folds extra skips into it. filter and map run no code until
 * toList pulls elements through them. toList returns Kotlin's shared empty list for no elements
 * and a singleton list for one. A sequence built over a bare iterator may be iterated only once.
 */
package app.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

import org.junit.Test;

public class SequencesKtTest {
    /**
     * The source is backed by a list, so every test may iterate it again.
     */
    private final Sequence<Integer> s = CollectionsKt.asSequence(Arrays.asList(1, 2, 3, 4, 5));

    @Test
    public void takeSequenceSkipsCount() {
        assertEquals(Arrays.asList(3, 4, 5), SequencesKt.toList(new TakeSequence<>(s, 2)));
        // Dropping from a TakeSequence makes one wrapper over the same source with the counts
        // added: 2 + 1 = 3.
        Sequence<Integer> dropped = new TakeSequence<>(s, 2).drop(1);
        assertEquals(3, ((TakeSequence<Integer>) dropped).count);
        assertSame(s, ((TakeSequence<Integer>) dropped).sequence);
        assertEquals(Arrays.asList(4, 5), SequencesKt.toList(dropped));
        // Skipping more elements than the source holds gives an empty result and does not fail.
        assertEquals(Collections.emptyList(), SequencesKt.toList(new TakeSequence<>(s, 9)));
        TakeSequence<Integer> max = new TakeSequence<>(s, Integer.MAX_VALUE);
        // Adding 1 to Integer.MAX_VALUE would overflow. drop therefore wraps the existing sequence
        // with a count of 1 instead of adding the counts.
        TakeSequence<Integer> nested = (TakeSequence<Integer>) max.drop(1);
        assertSame(max, nested.sequence);
        assertEquals(1, nested.count);
        try {
            // A negative count is rejected when the object is built, not when it is iterated.
            new TakeSequence<>(s, -1);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("count must be non-negative, but was -1.", e.getMessage());
        }
    }

    @Test
    public void filterAndMapAreLazy() {
        // A one-element array lets the lambda change the counter.
        int[] calls = {0};
        Sequence<Integer> even = SequencesKt.filter(s, x -> {
            calls[0]++;
            return x % 2 == 0;
        });
        // Building the filter calls the predicate zero times.
        assertEquals(0, calls[0]);
        assertEquals(Arrays.asList(2, 4), SequencesKt.toList(even));
        // toList calls the predicate once for each of the five elements.
        assertEquals(5, calls[0]);
        // With false, FilteringSequence keeps the elements that fail the predicate.
        assertEquals(Arrays.asList(1, 3, 5), SequencesKt.toList(new FilteringSequence<>(s, false, x -> x % 2 == 0)));
        assertEquals(Arrays.asList(10, 20, 30, 40, 50), SequencesKt.toList(SequencesKt.map(s, x -> x * 10)));
        // Skipping 4 of 5 elements leaves [5], which comes back as a singleton list.
        List<Integer> one = SequencesKt.toList(new TakeSequence<>(s, 4));
        assertEquals(Collections.singletonList(5), one);
        assertEquals(Collections.singletonList(5).getClass(), one.getClass());
        assertSame(kotlin.collections.EmptyList.INSTANCE, SequencesKt.toList(new TakeSequence<>(s, 5)));
        int sum = 0;
        // SequenceIterable adapts a sequence to for-each, and 1+2+3+4+5 = 15.
        for (Object o : new SequenceIterable(s)) {
            sum += (Integer) o;
        }
        assertEquals(15, sum);
    }

    @Test
    public void iteratorSequenceIsSinglePass() {
        Iterator<Integer> source = Arrays.asList(1, 2).iterator();
        Sequence<Integer> once = SequencesBase.asSequence(source);
        assertEquals(Arrays.asList(1, 2), SequencesKt.toList(once));
        try {
            // A second iterator() call on an iterator-backed sequence throws.
            once.iterator();
            fail();
        } catch (IllegalStateException e) {
            assertEquals("This sequence can be consumed only once.", e.getMessage());
        }
    }
}
