package app.tasks;

/** Stands in for Play services' Task (see PendingTask): its outcome. */
public interface ResultTask extends TaskResult {
    boolean isSuccessful();

    Exception getException();
}
