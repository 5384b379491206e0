// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal PackageCheck, which no registry serves: only what the files call.
package app.wrappers;

public class PackageCheck {
    public static PackageCheck of(android.content.Context context) {
        return new PackageCheck();
    }

    public boolean isRestricted() {
        return false;
    }
}
