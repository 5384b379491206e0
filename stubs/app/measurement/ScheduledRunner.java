// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal ScheduledRunner, which no registry serves: only what the files call.
package app.measurement;

public abstract class ScheduledRunner {
    public long scheduledAt;

    public abstract void onRun();
}
