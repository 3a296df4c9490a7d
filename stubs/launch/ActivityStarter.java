// Stand-in for the Google Mobile Ads SDK's activity starter (the ads SDK is not served): starts the ad
// activity's intent from the given context.
package launch;

import android.content.Context;
import android.content.Intent;

public final class ActivityStarter {
    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
