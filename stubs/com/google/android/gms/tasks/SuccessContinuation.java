// Stand-in for the Play services Tasks library's SuccessContinuation, shaped as the bundled Tasks internals call it (the published library's types don't fit them).
package com.google.android.gms.tasks;

public interface SuccessContinuation {
    app.tasks.PendingTask then(Object result) throws Exception;
}
