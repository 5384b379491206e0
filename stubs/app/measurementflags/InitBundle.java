// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal InitBundle, which no registry serves: only what the files call.
package app.measurementflags;

public class InitBundle {
    public android.os.Bundle consentData;
}
