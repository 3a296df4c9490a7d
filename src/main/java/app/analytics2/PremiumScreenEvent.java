/*
 * One funnel event, whose constant name and eventName are the same string.
 */
package app.analytics2;

public enum PremiumScreenEvent {
    settings_Premium_Screen("settings_Premium_Screen");

    public final String eventName;

    PremiumScreenEvent(String eventName) {
        this.eventName = eventName;
    }
}
