// Stand-in for the Play services Tasks library's RuntimeExecutionException, which no registry serves.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
