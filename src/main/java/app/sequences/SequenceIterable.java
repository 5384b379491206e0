/*
 * Adapts a Kotlin Sequence to a Java Iterable so it can be used in for-each loops; each iterator
 * call delegates to the sequence.
 */
package app.sequences;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class SequenceIterable implements Iterable<Object>, KMappedMarker {
   public final Sequence sequence;

	public SequenceIterable(Sequence sequence) {
		this.sequence = sequence;
	}

	@Override
	public Iterator<Object> iterator() {
		return this.sequence.iterator();
	}

}
