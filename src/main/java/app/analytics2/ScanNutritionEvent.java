/*
 * One funnel event, whose eventName repeats the constant's name for logging.
 */
package app.analytics2;

public enum ScanNutritionEvent {
    scanNutrition_ManualScreen_Tap("scanNutrition_ManualScreen_Tap");

    public final String eventName;

    ScanNutritionEvent(String eventName) {
        this.eventName = eventName;
    }
}
