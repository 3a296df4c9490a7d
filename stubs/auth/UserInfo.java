// Stand-in for Cloud Firestore's User (Firebase is not served): the signed-in user a client acts for, by uid
// (null when nobody is signed in).
package auth;

public final class UserInfo {
    public final String uid;

    public UserInfo(String uid) {
        this.uid = uid;
    }
}
