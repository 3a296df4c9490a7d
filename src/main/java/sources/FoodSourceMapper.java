package sources;

/**
 * The food sources by their stored number (the food's foodSourceType); callers branch on the
 * code, e.g. 6 and 8 for foods whose details are fetched again.
 */
public final class FoodSourceMapper {
    public static int toSourceCode(int foodSourceType) {
        return foodSourceType;
    }
}
