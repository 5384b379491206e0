// Stand-in for the Play services Tasks library's TaskCompletionSource under the name ResultSource (one source: app.tasks.TaskCompletion).
package app.tasks;

public class ResultSource extends TaskCompletion {
}
