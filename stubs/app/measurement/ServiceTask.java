// Stand-in for the Firebase Analytics (GMS measurement) SDK's internal ServiceTask, which no registry serves: only what the files call.
package app.measurement;

public class ServiceTask {
    public Service service;

    public interface Service {
        void ensureInitialized();

        void handleApp(AppInfo app);
    }
}
