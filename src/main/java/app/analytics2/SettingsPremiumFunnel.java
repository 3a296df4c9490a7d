/*
 * Funnel event whose event is always settings_Premium_Screen, so all instances compare equal and
 * share a single hash code.
 */
package app.analytics2;

public final class SettingsPremiumFunnel extends FunnelEvent {

    public final PremiumScreenEvent event = PremiumScreenEvent.settings_Premium_Screen;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof SettingsPremiumFunnel) && this.event == ((SettingsPremiumFunnel) obj).event;
    }

    public final int hashCode() {
        return this.event.hashCode();
    }

    public final String toString() {
        return "settingsPremium_Funnel(event=" + this.event + ')';
    }
}
