/*
 * Declares the injection method that HiltFragmentBase.inject calls after casting the fragment
 * component to this type.
 */
package app.report;

import com.soldemex.free.ui.report.ReportFragment;

public interface ReportFragmentEntryPoint {

    void injectReportFragment(ReportFragment fragment);

}
