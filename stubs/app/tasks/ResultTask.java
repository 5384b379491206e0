package app.tasks;

/** Stands in for Play services' Task: its outcome. */
public interface ResultTask {
    boolean isSuccessful();

    Object getResult();

    Exception getException();
}
