/*
 * Wraps a plain iterator as a sequence that can be iterated only once.
 */
package app.sequences;

import java.util.Iterator;

import facade.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

public class SequencesBase extends FlowKt {

   /**
    * Every iterator call on the inner sequence returns the same source iterator;
    * ConstrainedOnceSequence makes a second call throw IllegalStateException instead of sharing
    * the partly consumed iterator.
    */
   public static final <T> Sequence<T> asSequence(Iterator<? extends T> source) {
      Intrinsics.checkParameterIsNotNull(source, "$this$asSequence");
      Sequence<T> sequence = new Sequence<T>() {
         @Override
         public Iterator<T> iterator() {
            return (Iterator<T>) source;
         }
      };
      Intrinsics.checkParameterIsNotNull(sequence, "$this$constrainOnce");
      // Avoids wrapping a sequence that is already constrained
      return !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence<T>(sequence) : sequence;
   }

}
