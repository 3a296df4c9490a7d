/*
 * Stand-in for the Facebook SDK's filter of stored error-report files (the SDK is not served):
 * accepts the report files the SDK writes, named "error_log_<time>.json".
 */
package callbacks;

import java.io.File;
import java.io.FilenameFilter;

public final class ErrorReportFilter implements FilenameFilter {
    public final int kind;

    public ErrorReportFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^error_log_[0-9]+\\.json$");
    }
}
