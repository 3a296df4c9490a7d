package authapi;

import com.google.android.gms.common.api.i_2;

/** The Google Sign-In API that the sync screen's sign-in client is built for. */
public final class SignInApi {
    public static final i_2 API = new i_2("Auth.GOOGLE_SIGN_IN_API");

    private SignInApi() {
    }
}
