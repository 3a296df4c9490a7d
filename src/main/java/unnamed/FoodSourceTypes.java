package unnamed;

import ui.shape.AppDispatchers;

/** The shared lookup of food source type codes (AppDispatchers' instance, as the my-foods screen reads it). */
public final class FoodSourceTypes {
    public static final AppDispatchers instance = new AppDispatchers();

    private FoodSourceTypes() {
    }
}
