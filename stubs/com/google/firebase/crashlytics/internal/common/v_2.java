package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stands in for Crashlytics' Utils: its shared executor. */
public final class v_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
}
