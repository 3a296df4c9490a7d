/*
 * A single funnel event; eventName is the exact string it is logged under.
 */
package app.analytics2;

public enum MyFoodsEvent {
    myFoods_Lock_Tap("myFoods_Lock_Tap");

    public final String eventName;

    MyFoodsEvent(String eventName) {
        this.eventName = eventName;
    }
}
