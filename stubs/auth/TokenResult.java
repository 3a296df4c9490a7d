// Stand-in for Firebase Auth's GetTokenResult (Firebase is not served): a user's ID token.
package auth;

public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
