/*
 * Marks a resumable continuation as the once-only kind and adds no members.
 */
package coroutine;

import continuation.Resumable;

public interface CancellableResumable<T> extends Resumable<T> {
}
