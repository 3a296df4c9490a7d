package auth;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.l_2;

/**
 * The sync screen's Google sign-in client: the options it signs in with and the way the sign-in
 * runs, 4 (through Google Play services) when they are on the device, else 1 (no implementation).
 */
public final class SignInClient {
    private final Context context;
    private final Activity activity;
    private final i_2 api;
    private final GoogleSignInOptions options;
    private final l_2 settings;

    public SignInClient(Context context, Activity activity, i_2 api, GoogleSignInOptions options, l_2 settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public GoogleSignInOptions getApiOptions() {
        return options;
    }

    public int getSignInMode() {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return status == ConnectionResult.SUCCESS ? 4 : 1;
    }
}
