package signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.accounts.Account;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Scope;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The intent that asks Google Play services' sign-in screen for an account with the given options;
 * the account comes back in the result's "googleSignInAccount" extra. Nothing on this device
 * answers it, so nobody signs in.
 */
public final class SignInIntents {
    public static final Logger logger = new Logger("GoogleSignInCommon");

    private SignInIntents() {
    }

    /**
     * The way the sign-in runs: 4 (through Google Play services) when they are on the device,
     * else 1 (no implementation).
     */
    public static int signInMode(Context context) {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return status == ConnectionResult.SUCCESS ? 4 : 1;
    }

    public static Intent createSignInIntent(Context context, GoogleSignInOptions options) {
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        intent.setPackage("com.google.android.gms");
        Bundle config = new Bundle();
        config.putString("consumerPkg", context.getPackageName());
        config.putParcelable("options", options);
        intent.putExtra("config", config);
        return intent;
    }

    /** The hosted domain that the options ask for, or null (the options' JSON form holds it). */
    public static String hostedDomain(GoogleSignInOptions options) {
        try {
            JSONObject json = new JSONObject(options.zaf());
            return json.has("hostedDomain") ? json.getString("hostedDomain") : null;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The options' extensions by their type. */
    public static HashMap<Integer, GoogleSignInOptionsExtensionParcelable> extensionMap(
            List<GoogleSignInOptionsExtensionParcelable> extensions) {
        HashMap<Integer, GoogleSignInOptionsExtensionParcelable> map = new HashMap<>();
        if (extensions != null) {
            for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
                map.put(extension.getType(), extension);
            }
        }
        return map;
    }

    /**
     * Sign-in options with these scopes, account, token requests, hosted domain and log session,
     * made by GoogleSignInOptions' builder (the version and extensions are the builder's own).
     */
    public static GoogleSignInOptions buildOptions(int version, ArrayList<Scope> scopes, Account account,
            boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken,
            String serverClientId, String hostedDomain, HashMap<?, ?> extensions, String logSessionId) {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder();
        for (Scope scope : scopes) {
            builder.requestScopes(scope);
        }
        if (account != null) {
            builder.setAccountName(account.name);
        }
        if (idTokenRequested) {
            builder.requestIdToken(serverClientId);
        }
        if (serverAuthCodeRequested) {
            builder.requestServerAuthCode(serverClientId, forceCodeForRefreshToken);
        }
        if (hostedDomain != null) {
            builder.setHostedDomain(hostedDomain);
        }
        if (logSessionId != null) {
            builder.setLogSessionId(logSessionId);
        }
        return builder.build();
    }

    /** Debug lines under one tag. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String message, Object... args) {
            Log.d(tag, args.length == 0 ? message : String.format(message, args));
        }
    }
}
