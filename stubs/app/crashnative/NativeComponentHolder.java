package app.crashnative;

import java.util.concurrent.atomic.AtomicReference;

/** Stands in for Crashlytics' holder of the native component once it becomes available. */
public final class NativeComponentHolder {
    public final AtomicReference<NativeComponent> component = new AtomicReference<>();
}
