/*
 * Lazily drops a leading number of elements from a wrapped sequence, rejecting a negative count up
 * front. drop folds repeated drops into one wrapper where the counts add without overflow. Each
 * iterator starts a DropIterator, which discards the leading elements only when hasNext or next is
 * first called.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

// Skips the first count elements of the wrapped sequence
public final class TakeSequence<T> implements Sequence<T>, DropSequence<T> {
   public final Sequence<T> sequence;
   public final int count;

	public TakeSequence(Sequence<? extends T> sequence, int count) {
		Intrinsics.checkParameterIsNotNull(sequence, "sequence");
		this.sequence = (Sequence<T>) sequence;
		this.count = count;
		if (!(count >= 0)) {
			String message = "count must be non-negative, but was " + count + ".";
			throw new IllegalArgumentException(message);
		}
	}

   @Override
   public Sequence<T> drop(int n) {
      // Chains into a single count: for example count 3 followed by drop 2 gives one sequence
      // skipping 5 elements of the original.
      int total = this.count + n;
      // On overflow the new count wraps this sequence instead of adding up
      return total < 0
              ? new TakeSequence<T>(this, n)
              : new TakeSequence<T>(this.sequence, total);
   }

	public Iterator<T> iterator() {
		return new DropIterator(this);
	}

	public final class DropIterator implements Iterator<T>, KMappedMarker {
      public final Iterator<T> iterator;
      public int remaining;

      public DropIterator(TakeSequence<T> take) {
         this.iterator = take.sequence.iterator();
         this.remaining = take.count;
      }

      /**
       * Runs on every call but only does work until remaining reaches zero or the source ends; for
       * count 2 over a, b, c the first hasNext discards a and b and returns true, then next yields
       * c.
       */
      public final void skip() {
         while (this.remaining > 0 && this.iterator.hasNext()) {
            this.iterator.next();
            --this.remaining;
         }

      }

      public boolean hasNext() {
         this.skip();
         return this.iterator.hasNext();
      }

      public T next() {
         this.skip();
         return this.iterator.next();
      }

		public void remove() {
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
	}
}
