/*
 * Static holder for storage settings: a readiness flag that starts false, a base directory not
 * assigned here, and the app folder name, which is fixed once at class load.
 */
package app.data;

import android.os.Environment;

import java.io.File;

public abstract class StoragePaths {
    public static boolean ready = false;

    public static File baseDir;
    public static final String appFolderName;

    static {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        appFolderName = "caloryMyFood";
    }

}
