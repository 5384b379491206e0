// Stand-in for the Play services Tasks library's RuntimeExecutionException, shaped as the bundled Tasks internals call it (the published library's types don't fit them).
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
