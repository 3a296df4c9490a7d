/*
 * Static shared state: a pending count, a pending flag and a list of meal types.
 */
package app.billing;

import java.util.ArrayList;

public abstract class PendingState {
    public static int pendingCount;
    public static boolean isPending;
    public static ArrayList<com.ralvotia.calory.model.mealtype.MealType> pendingItems = new ArrayList<>();
}
