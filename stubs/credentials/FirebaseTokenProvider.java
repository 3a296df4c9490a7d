// Stand-in for Cloud Firestore's Firebase Auth credentials provider (Firebase and its sign-in are not served):
// no user is ever signed in, so a token request answers with no token, as Firestore's provider does without
// an auth provider. tokenVersion counts user changes; there are none.
package credentials;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseTokenProvider {
    public int tokenVersion;

    public synchronized Task<String> getToken() {
        return Tasks.forResult(null);
    }
}
