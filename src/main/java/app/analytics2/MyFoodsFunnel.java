/*
 * Funnel event whose event is always myFoods_Lock_Tap, so every instance equals every other and
 * all hash alike.
 */
package app.analytics2;

public final class MyFoodsFunnel extends FunnelEvent {

    public final MyFoodsEvent event = MyFoodsEvent.myFoods_Lock_Tap;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof MyFoodsFunnel) && this.event == ((MyFoodsFunnel) obj).event;
    }

    public final int hashCode() {
        return this.event.hashCode();
    }

    public final String toString() {
        return "myFoods_Funnel(event=" + this.event + ')';
    }
}
