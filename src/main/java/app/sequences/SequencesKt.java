/*
 * Entry points that build lazy filter and map stages over sequences and collect a sequence into a
 * list; filter and map do no work until iterated, while toList drains the source.
 */
package app.sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

public final class SequencesKt extends SequencesBase {
   /**
    * optimizeReadOnlyList turns zero or one collected elements into compact read-only lists and
    * otherwise returns the list as built.
    */
   public static final <T> List<T> toList(Sequence<? extends T> sequence) {
      ArrayList<T> list = new ArrayList<>();
      for (Iterator<? extends T> iterator = sequence.iterator(); iterator.hasNext(); ) {
         list.add(iterator.next());
      }
      return CollectionsKt.optimizeReadOnlyList(list);
   }

	/**
	 * Passes true as matching, so only elements for which predicate returns true survive.
	 */
	public static final <T> Sequence<T> filter(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
      Intrinsics.checkParameterIsNotNull(predicate, "predicate");
      return new FilteringSequence<T>(sequence, true, predicate);
	}

	public static final <T, R> Sequence<R> map(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
      Intrinsics.checkParameterIsNotNull(transform, "transform");
      return new TransformingSequence<T, R>(sequence, transform);
	}

}
