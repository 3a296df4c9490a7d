/*
 * Handles the reply to one plate Food nutrition lookup. The reply is read as a
 * FatSecretServingInfo, and added sugars and vitamin D are derived for the stored serving size.
 * The source is the serving whose description matches, or, for the two custom sizes, the first
 * serving scaled by its metric amount. The food is then marked migrated and written back with
 * CaloryUtils.updateFood. The callback is resumed with 200 on every handled reply and with 400
 * when anything throws.
 */
package app.migration;

import callbacks.ErrorResultListener;
import callbacks.ResultListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.ralvotia.calory.model.foodmodel.FatSecretServingInfo;
import com.ralvotia.calory.model.plateFood.Food;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.Iterator;
import java.util.List;

import listeners.ResponseListener;

import app.calory.util.CaloryUtils;

public final class PlateFoodMigrationListener implements ResponseListener {
    public final CaloryApplication application;
    public final ResultListener callback;
    public final Food food;

    public PlateFoodMigrationListener(Food food, CaloryApplication caloryApplication, ResultListener appView) {
        this.food = food;
        this.application = caloryApplication;
        this.callback = appView;
    }

    /**
     * obj holds the raw reply and is passed through String.valueOf before parsing. The callback
     * has to be an ErrorResultListener, because every exit casts it to resume with a status.
     */
    @Override
    public final void onResponse(Object obj, int i3) {
        ResultListener appView = this.callback;
        Food food = this.food;
        Integer num;
        try {
            // A body that cannot be read, or a nutrient string Double.parseDouble rejects, ends in
            // the catch with status 400.
            FatSecretServingInfo servingInfo = (FatSecretServingInfo) new com.google.gson.j_2().b(FatSecretServingInfo.class, String.valueOf(obj));
            FatSecretServingInfo.Food food2 = servingInfo.getFood();
            if (food2 != null) {
                CaloryUtils.logWithTag("PlateFood: Response " + food2.getFoodId() + " " + food2.getFoodName() + " " + food.getUniqueId(), "RunMigration:");
                FatSecretServingInfo.Servings servings = food2.getServings();
                List<FatSecretServingInfo.Serving> list = servings != null ? servings.getServing() : null;
                // With no servings, status 200 is reported but the food is neither marked migrated
                // nor updated.
                boolean zIsEmpty = list == null || list.isEmpty();
                if (zIsEmpty) {
                    num = 200;
                } else {
                    // Both nutrients are multiplied by servingSize_qty in either branch.
                    double servingSize_qty = food.getServingSize_qty();
                    // Only the exact labels "Custom (gram):" and "Custom" use metric scaling.
                    // Every other size is looked up by serving description.
                    if (!Intrinsics.areEqual(food.getServingSize(), "Custom (gram):") && !Intrinsics.areEqual(food.getServingSize(), "Custom")) {
                        // look for the serving whose description matches the stored serving size
                        Object data = null;
                        Iterator it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            if (Intrinsics.areEqual(((FatSecretServingInfo.Serving) next).getServingDescription(), food.getServingSize())) {
                                data = next;
                                break;
                            }
                        }
                        // Without a matching description the nutrient fields keep their previous
                        // values, yet the flags below are still set and the food is updated.
                        FatSecretServingInfo.Serving serving = (FatSecretServingInfo.Serving) data;
                        if (serving != null) {
                            String addedSugars = serving.getAddedSugars();
                            // Example: addedSugars "3", vitaminD "10", qty 4 give added sugars 3 ×
                            // 4 = 12 and vitamin D (10 × 4) / 1000 = 0.04. A null string counts as
                            // 0.
                            double dParseDouble = 0.0d;
                            if (addedSugars != null) {
                                dParseDouble = Double.parseDouble(addedSugars);
                                num = 200;
                            } else {
                                num = 200;
                            }
                            String vitaminD = serving.getVitaminD();
                            double dParseDouble2 = (vitaminD != null ? Double.parseDouble(vitaminD) : 0.0d) * servingSize_qty;
                            food.setField_added_sugars(dParseDouble * servingSize_qty);
                            food.setField_vitaminD(dParseDouble2 / 1000);
                        } else {
                            num = 200;
                        }
                        // These flags and the timestamp are set whether a serving matched or not.
                        food.setAddedSugarsMigrated(true);
                        food.setCloudKitUpdate(true);
                        food.setLastUpdatedDate(CaloryUtils.getCurrentDateTimeString());
                    } else {
                        // custom sizes are scaled from the first serving's metric amount
                        double servingSize_eqv = food.getServingSize_eqv();
                        // The empty case returned earlier, so first() has an element here.
                        FatSecretServingInfo.Serving serving2 = (FatSecretServingInfo.Serving) CollectionsKt.first((List) list);
                        String metricServingAmount = serving2.getMetricServingAmount();
                        double dParseDouble3 = metricServingAmount != null ? Double.parseDouble(metricServingAmount) : 0.0d;
                        String addedSugars2 = serving2.getAddedSugars();
                        double dParseDouble4 = addedSugars2 != null ? Double.parseDouble(addedSugars2) : 0.0d;
                        String vitaminD2 = serving2.getVitaminD();
                        double dParseDouble5 = vitaminD2 != null ? Double.parseDouble(vitaminD2) : 0.0d;
                        // A zero or null metric amount would be the divisor, so both nutrients are
                        // stored as 0 instead.
                        if (dParseDouble3 == 0.0d) {
                            num = 200;
                            dParseDouble5 = 0.0d;
                            dParseDouble4 = 0.0d;
                        } else {
                            // Example: eqv 50, metric amount 100, added sugars 8, vitaminD 4 and
                            // qty 3 give ((8 × 50) / 100) × 3 = 12 and ((4 × 50) / 100) × 3 = 6,
                            // stored as 6 / 1000 = 0.006.
                            double d3 = ((dParseDouble4 * servingSize_eqv) / dParseDouble3) * servingSize_qty;
                            dParseDouble5 = ((dParseDouble5 * servingSize_eqv) / dParseDouble3) * servingSize_qty;
                            num = 200;
                            dParseDouble4 = d3;
                        }
                        food.setField_added_sugars(dParseDouble4);
                        food.setField_vitaminD(dParseDouble5 / 1000);
                        food.setCloudKitUpdate(true);
                        food.setAddedSugarsMigrated(true);
                        food.setLastUpdatedDate(CaloryUtils.getCurrentDateTimeString());
                    }
                    CaloryUtils.logWithTag("PlateFood: UpdateFoodInDatabase " + food.getNdbno() + " " + food.getFood_name() + " " + food.getServingSize() + " " + food.getField_added_sugars() + " " + food.getField_vitaminD() + " " + food.isAddedSugarsMigrated() + " " + food.getUniqueId(), "RunMigration:");
                    // Both branches reach this write. The callback then receives 200 regardless of
                    // which branch ran.
                    CaloryUtils.updateFood(this.application, food);
                }
            } else {
                // A reply without a food object reports 200 and leaves the food untouched.
                num = 200;
            }
            ((ErrorResultListener) appView).resume(num);
        } catch (Exception e3) {
            // The exception is printed and not rethrown. The caller sees only status 400.
            e3.printStackTrace();
            ((ErrorResultListener) appView).resume(400);
        }
    }
}
