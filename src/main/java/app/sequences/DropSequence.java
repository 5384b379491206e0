/*
 * Contract for sequences that can fold a further drop of n elements into themselves.
 */
package app.sequences;

import kotlin.sequences.Sequence;

public interface DropSequence<T> extends Sequence<T> {
   Sequence<T> drop(int n);
}
