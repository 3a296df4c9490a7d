/*
 * Stand-in for the Facebook SDK's reply handler for sent reports (the SDK is not served): holds
 * the reports that were sent.
 */
package reporting;

import java.util.List;

public final class ReportCallback {
    public final List<?> reports;
    public final int kind;

    public ReportCallback(List<?> reports, int kind) {
        this.reports = reports;
        this.kind = kind;
    }
}
