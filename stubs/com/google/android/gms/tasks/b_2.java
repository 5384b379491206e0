// Stand-in for the Play services Tasks library's SuccessContinuation (as b_2), which no registry serves.
package com.google.android.gms.tasks;

public interface b_2 {
    app.tasks.PendingTask a(Object result) throws Exception;
}
