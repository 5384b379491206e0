/*
 * Lazily yields the elements of a wrapped sequence whose predicate result equals the matching
 * flag, so true keeps matches and false keeps non-matches. Each iterator call opens a fresh
 * FilterIterator over a new source iterator. That iterator looks ahead one element, caching it in
 * nextItem and tracking progress in state.
 */
package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class FilteringSequence<T> implements Sequence<T> {
   public final Sequence<T> sequence;
   public final boolean matching;
   public final Function1<T, Boolean> predicate;

   public FilteringSequence(Sequence<? extends T> sequence, boolean matching, Function1<? super T, Boolean> predicate) {
		super();
		this.sequence = (Sequence<T>) sequence;
		this.matching = matching;
		this.predicate = (Function1<T, Boolean>) predicate;
	}

	@Override
	public Iterator<T> iterator() {
		return new FilterIterator(this);
	}

	public final class FilterIterator implements Iterator<T>, KMappedMarker {
		public final Iterator<T> iterator;
		// -1: not computed yet, 0: no more items, 1: nextItem is ready
		public int state;
		public T nextItem;

      public FilterIterator(FilteringSequence<T> source) {
			this.iterator = source.sequence.iterator();
			this.state = -1;
		}

		/**
		 * Pulls source elements until one passes, leaving state 1 with it cached, or state 0 once
		 * the source runs out; predicate is called once per pulled element.
		 */
		public final void computeNext() {
			while (this.iterator.hasNext()) {
				T item = this.iterator.next();
				if (predicate.invoke(item).booleanValue() == matching) {
					this.nextItem = item;
					this.state = 1;
					return;
				}
			}

			this.state = 0;
		}

		public boolean hasNext() {
			if (this.state == -1) {
				this.computeNext();
			}

			return this.state == 1;
		}

		/**
		 * Resets state to -1 after handing out an item, so repeated hasNext calls skip nothing,
		 * while the next hasNext or next looks ahead again.
		 */
		public T next() {
			if (this.state == -1) {
				this.computeNext();
			}

			if (this.state == 0) {
				throw new NoSuchElementException();
			} else {
				T item = this.nextItem;
				this.nextItem = null;
				this.state = -1;
				return item;
			}
		}

		public void remove() {
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
	}
}
