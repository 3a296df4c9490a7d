// Stand-in for Firebase Auth's FirebaseAuth (Firebase is not served). Sign-in is not rebuilt:
// signInWithCredential signs in one local user, so that the app's cloud sync runs against the
// in-memory FirebaseFirestore stand-in. Nobody is signed in until then.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private FirebaseUser currentUser;
    /** The id-token listeners (none are added here). */
    public final java.util.List<Object> d = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The signed-in user's id, or null when nobody is signed in. */
    public String getUid() {
        return currentUser == null ? null : currentUser.getUid();
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null) {
            return Tasks.forException(new IllegalArgumentException("credential must not be null"));
        }
        final FirebaseUser user = new FirebaseUser("local-user");
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
            @Override
            public FirebaseUser getUser() {
                return user;
            }
        });
    }

    public void signOut() {
        currentUser = null;
    }
}
