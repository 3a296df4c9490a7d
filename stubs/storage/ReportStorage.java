/*
 * Stand-in for the Facebook SDK's store of instrumentation reports (the SDK is not served): the
 * report files under the app's files folder, read as JSON. Sending goes to Facebook's server,
 * which can't be had here, so nothing is sent and the callback is not told of a reply.
 */
package storage;

import com.facebook.k_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import reporting.ReportCallback;

public final class ReportStorage {
    private ReportStorage() {
    }

    /** The folder of stored reports, made on first use; null when there is no context. */
    public static File getReportDirectory() {
        if (k_2.h == null) {
            return null;
        }
        File dir = new File(k_2.h.getCacheDir(), "instrument");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /** The stored report of that file name, or null when it is missing or not JSON. */
    public static JSONObject readJson(String filename) {
        File dir = getReportDirectory();
        if (dir == null || filename == null) {
            return null;
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(new File(dir, filename).toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public static void sendReports(String key, JSONArray reports, ReportCallback callback) {
    }
}
