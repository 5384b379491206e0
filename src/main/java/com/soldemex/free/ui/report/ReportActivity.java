/*
 * Builds the activity by handing a new ReportFragment to its HiltActivityBase superclass.
 */
package com.soldemex.free.ui.report;

import app.report.HiltActivityBase;

public final class ReportActivity
        extends HiltActivityBase
{
    public ReportActivity()
    {
        super(new ReportFragment());
    }
}
