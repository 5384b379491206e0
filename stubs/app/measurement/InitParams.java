// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal InitParams, which no registry serves: only what the files call.
package app.measurement;

public class InitParams {
    public Object configValue;
    public app.measurementflags.InitBundle initBundle;
}
