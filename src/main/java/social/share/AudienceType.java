/*
 * Two share audiences: users of the app and people who aren't.
 */
package social.share;

public enum AudienceType {
    APP_USERS,
    APP_NON_USERS

}
