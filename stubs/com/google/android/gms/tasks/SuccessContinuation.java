// Stand-in for the Play services Tasks library's SuccessContinuation, which no registry serves.
package com.google.android.gms.tasks;

public interface SuccessContinuation {
    app.tasks.PendingTask then(Object result) throws Exception;
}
