package com.google.firebase.crashlytics.internal.common;

/** Stands in for Crashlytics' report with its session id. */
public class p_2 {
    public final String sessionId;

    public p_2(String sessionId) {
        this.sessionId = sessionId;
    }

    public String b() {
        return sessionId;
    }
}
