// Stand-in for androidx.annotation.RecentlyNonNull, which ships only inside the Android SDK's android.jar (no registry serves it).
package androidx.annotation;

public @interface RecentlyNonNull {
}
