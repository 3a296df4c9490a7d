// Stand-in for the Facebook SDK's crash and error report sender (the SDK is not served): reports go to
// Facebook's server, which can't be had, so a report is only written to the log and nothing is sent.
package reporting;

import android.util.Log;

public final class ReportSender {
    private final Object callback;

    public ReportSender(Object callback) {
        this.callback = callback;
    }

    /** Would send one report's JSON; here it is logged. */
    public void send(String payload) {
        Log.d("ReportSender", "report not sent: " + payload);
    }
}
