/*
 * Holds the three report folders; filter lists a folder's files that pass the filter, giving an
 * empty list when the folder can't be listed, and concat joins lists in order.
 */
package app.reports;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stands in for Crashlytics' report file store: its three report folders and the file lists it builds. */
public final class ReportStore {
    public final File reportFiles;
    public final File nativeReportFiles;
    public final File priorityReportFiles;

    public ReportStore(File reportFiles, File nativeReportFiles, File priorityReportFiles) {
        this.reportFiles = reportFiles;
        this.nativeReportFiles = nativeReportFiles;
        this.priorityReportFiles = priorityReportFiles;
    }

    public static List<File> filter(File dir, FilenameFilter filter) {
        File[] files = dir.listFiles(filter);
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    @SafeVarargs
    public static ArrayList<File> concat(List<File>... lists) {
        ArrayList<File> all = new ArrayList<>();
        for (List<File> list : lists) {
            all.addAll(list);
        }
        return all;
    }
}
