// Stand-in for Firebase Remote Config's ConfigMetadataClient (not served): its settings, kept in the
// app's preferences file of the same purpose.
package configfetch;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralvotia.calory.utils.CaloryApplication;

public final class FetchMetadata {
    public final SharedPreferences preferences =
            CaloryApplication.getAppInstance().getSharedPreferences("frc_settings", Context.MODE_PRIVATE);
}
