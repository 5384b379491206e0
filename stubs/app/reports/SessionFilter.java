package app.reports;

import java.io.File;
import java.io.FilenameFilter;

/** Stands in for Crashlytics' filter of the report files of one session. */
public final class SessionFilter implements FilenameFilter {
    public final String sessionId;

    public SessionFilter(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(sessionId);
    }
}
