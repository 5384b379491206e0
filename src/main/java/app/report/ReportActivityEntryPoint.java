/*
 * Declares the injection method that ReportActivityInjector calls after casting the activity
 * component to this type.
 */
package app.report;

import com.soldemex.free.ui.report.ReportActivity;

public interface ReportActivityEntryPoint {

    void injectReportActivity(ReportActivity activity);

}
