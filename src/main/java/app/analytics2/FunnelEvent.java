/*
 * Sealed base type for every analytics funnel event, serializable so instances can be passed as
 * serialized data. Each of the eleven permitted subclasses holds an enum field named event. Name
 * lookups branch on the concrete subclass and read that enum's eventName. build and toFunnelEvent
 * return the same object. eventName forwards to getEventName.
 */
package app.analytics2;

import java.io.Serializable;

public abstract sealed class FunnelEvent implements Serializable permits WaterTrackingFunnel, MacroTrackingFunnel, NewPlateFunnel, MyFoodsFunnel, NewReminderFunnel, ExportCsvFunnel, PremiumFoodsFunnel, PremiumFoodsDetailFunnel, ScanNutritionFunnel, ScanBarcodeFunnel, SettingsPremiumFunnel {
    /** The event as it is handed to the tracker (the event itself). */
    public final FunnelEvent build() {
        return this;
    }

    public final FunnelEvent toFunnelEvent() {
        return this;
    }

    /** The event's name, as the screens ask for it. */
    public final String eventName() {
        return getEventName();
    }

    /**
     * Walks the permitted subclasses in declaration order and returns the eventName of the matched
     * subclass's event. For example, a MyFoodsFunnel returns
     * MyFoodsEvent.myFoods_Lock_Tap.eventName. Adding a subclass to the permits list needs a new
     * branch here, or its instances fall through to the throw.
     */
    public final String getEventName() {
        if (this instanceof WaterTrackingFunnel) {
            WaterTrackingFunnel waterTrackingFunnel = (WaterTrackingFunnel) this;
            return waterTrackingFunnel.event.eventName;
        } else if (this instanceof MacroTrackingFunnel) {
            MacroTrackingFunnel macroTrackingFunnel = (MacroTrackingFunnel) this;
            return macroTrackingFunnel.event.eventName;
        } else if (this instanceof NewPlateFunnel) {
            NewPlateFunnel newPlateFunnel = (NewPlateFunnel) this;
            return newPlateFunnel.event.eventName;
        } else if (this instanceof MyFoodsFunnel) {
            MyFoodsFunnel myFoodsFunnel = (MyFoodsFunnel) this;
            return myFoodsFunnel.event.eventName;
        } else if (this instanceof NewReminderFunnel) {
            NewReminderFunnel newReminderFunnel = (NewReminderFunnel) this;
            return newReminderFunnel.event.eventName;
        } else if (this instanceof ExportCsvFunnel) {
            ExportCsvFunnel exportCsvFunnel = (ExportCsvFunnel) this;
            return exportCsvFunnel.event.eventName;
        } else if (this instanceof PremiumFoodsFunnel) {
            PremiumFoodsFunnel premiumFoodsFunnel = (PremiumFoodsFunnel) this;
            return premiumFoodsFunnel.event.eventName;
        } else if (this instanceof PremiumFoodsDetailFunnel) {
            PremiumFoodsDetailFunnel premiumFoodsDetailFunnel = (PremiumFoodsDetailFunnel) this;
            return premiumFoodsDetailFunnel.event.eventName;
        } else if (this instanceof ScanNutritionFunnel) {
            ScanNutritionFunnel scanNutritionFunnel = (ScanNutritionFunnel) this;
            return scanNutritionFunnel.event.eventName;
        } else if (this instanceof ScanBarcodeFunnel) {
            ScanBarcodeFunnel scanBarcodeFunnel = (ScanBarcodeFunnel) this;
            return scanBarcodeFunnel.event.eventName;
        } else if (this instanceof SettingsPremiumFunnel) {
            SettingsPremiumFunnel settingsPremiumFunnel = (SettingsPremiumFunnel) this;
            return settingsPremiumFunnel.event.eventName;
        } else {
            // This is reached only by a subclass missing from the chain above, because the sealed
            // permits list allows no other types.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
