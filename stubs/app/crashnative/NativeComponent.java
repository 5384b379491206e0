package app.crashnative;

/** Stands in for Crashlytics' native crash-reporting component. */
public interface NativeComponent {
}
