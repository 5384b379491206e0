// Stand-in for the Play services Tasks library's internal TaskResult, which no registry serves: only what the files call.
package app.tasks;

public interface TaskResult {
    Object getResult();
}
