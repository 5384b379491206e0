/*
 * Wraps an Iterable as a Sequence; each iterator() call asks the source for a new iterator.
 */
package util.arrays;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableAsSequence implements Sequence<Object> {

    public final Iterable source;

    public IterableAsSequence(Iterable source) {
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        return source.iterator();
    }
}
