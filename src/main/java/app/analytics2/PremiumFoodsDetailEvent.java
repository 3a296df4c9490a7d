package app.analytics2;

/** The funnel events logged when the premium food search demo's food detail opens, closes or upgrades. */
public enum PremiumFoodsDetailEvent {
    premiumFoodsDemo_Open_FoodDetail("premiumFoodsDemo_Open_FoodDetail"),
    premiumFoodsDemo_FoodDetail_Close("premiumFoodsDemo_FoodDetail_Close"),
    premiumFoodsDemo_FoodDetail_Upgrade("premiumFoodsDemo_FoodDetail_Upgrade");

    public final String eventName;

    PremiumFoodsDetailEvent(String eventName) {
        this.eventName = eventName;
    }
}
