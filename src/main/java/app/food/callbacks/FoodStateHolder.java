/*
 * Holds food and search state in static fields shared by every caller in the process: the
 * application, the current food model and basic info, calorie and weight totals, a food list, a
 * nutrition weight, search results, the detail energy text and the last query. The class is
 * abstract and only has static members, so it is never instantiated and is used through its name.
 * Each field holds whatever was last written to it. Fields start as null, zero or empty.
 */
package app.food.callbacks;

import com.ralvotia.calory.model.databasemodel.NutritionWeight;
import com.ralvotia.calory.model.foodmodel.FoodBasicInfo;
import com.ralvotia.calory.model.foodmodel.FoodModel;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;
import java.util.List;

public abstract class FoodStateHolder {
    public static CaloryApplication app = null;
    public static FoodModel foodModel = null;
    public static FoodBasicInfo foodBasicInfo = null;
    /**
     * Both totals start at zero until some caller writes them.
     */
    public static double totalCalories = 0;
    public static double totalWeight = 0;
    public static List foodList = null;
    public static NutritionWeight nutritionWeight = null;
    public static ArrayList<com.ralvotia.calory.model.databasemodel.NutritionModel> searchResults = new ArrayList<>();
    /** The detail food's energy text, as the detail screen last showed it. */
    public static String energyText = "";

    static {
        new ArrayList<>();
    }

    /**
     * Starts empty until a query is stored.
     */
    public static String currentQuery = "";
}
