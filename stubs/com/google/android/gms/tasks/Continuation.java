package com.google.android.gms.tasks;

import app.tasks.ResultTask;

/** Stands in for Play services' Continuation: runs when a task completes. */
public interface Continuation {
    Object then(ResultTask task);
}
