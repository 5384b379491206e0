/*
 * Lazily applies a transform function to each element of a wrapped sequence. Each iterator call
 * opens a fresh MapIterator over the source; hasNext delegates directly, and next calls the
 * transformer exactly once per element handed out, so unread elements are never transformed.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class TransformingSequence<T, R> implements Sequence<R> {
   public final Sequence<T> sequence;
   public final Function1<T, R> transformer;

   public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
		super();
		this.sequence = (Sequence<T>) sequence;
		this.transformer = (Function1<T, R>) transformer;
	}

	public Iterator<R> iterator() {
		return new MapIterator(this);
	}

	public final class MapIterator implements Iterator<R>, KMappedMarker {
      public final Iterator<T> iterator;

      public MapIterator(TransformingSequence<T, R> source) {
         this.iterator = source.sequence.iterator();
      }

      public void remove() {
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }

      /**
       * On an exhausted source, the source iterator's exception propagates before transformer is
       * called.
       */
      public R next() {
         return TransformingSequence.this.transformer.invoke(iterator.next());
      }

      public boolean hasNext() {
         return this.iterator.hasNext();
      }

   }
}
