package com.google.android.gms.tasks;

import app.tasks.ResultTask;

/** Stands in for Play services' Continuation: runs when a task completes. */
public interface a_2 {
    Object e(ResultTask task);
}
