package unnamed;

import source.FoodSourceInfo;
import sources.FoodSourceMapper;

/** The food sources' lookups, fetched by compiled callers before they branch on a source code. */
public final class FoodSourceHolder {
    public static final FoodSourceMapper types = new FoodSourceMapper();
    public static final FoodSourceInfo info = new FoodSourceInfo();

    private FoodSourceHolder() {
    }
}
