package app.analytics2;

/** The funnel events logged when a locked user meets the premium food search (the try-premium banner, the upgrade tap). */
public enum PremiumFoodsEvent {
    premiumFoodsDemo_Banner_TryPremiumSearch("premiumFoodsDemo_Banner_TryPremiumSearch"),
    premiumFoodsDemo_Screen_UpgradeTap("premiumFoodsDemo_Screen_UpgradeTap");

    public final String eventName;

    PremiumFoodsEvent(String eventName) {
        this.eventName = eventName;
    }
}
