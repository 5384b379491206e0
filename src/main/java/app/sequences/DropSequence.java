package app.sequences;

public interface DropSequence<T> extends Sequence<T> {
   /**
    * TakeSequence implements this by folding n into its count.
    */
   Sequence<T> drop(int n);
}
