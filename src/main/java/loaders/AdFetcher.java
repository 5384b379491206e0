package loaders;

import android.content.Context;

import continuation.Resumable;

/** Loads one ad of a format for a unit id and resumes with it, or with null when none fills. */
public interface AdFetcher<T> {
    Object fetch(Context context, String adUnitId, String adSlot, Resumable<? super T> continuation);
}
