package com.google.firebase.crashlytics.internal.common;

import app.reports.ReportStore;

/** Stands in for Crashlytics' session report coordinator: its report store. */
public class s_2 {
    public final ReportStore b;

    public s_2(ReportStore b) {
        this.b = b;
    }
}
