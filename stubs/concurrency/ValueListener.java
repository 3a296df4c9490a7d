// Stand-in for Cloud Firestore's Listener (Firebase is not served): told each new signed-in user.
package concurrency;

public interface ValueListener {
    void onValue(auth.UserInfo user);
}
