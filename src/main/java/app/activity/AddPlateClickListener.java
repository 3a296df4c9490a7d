/*
 * Handles the button taps on the add-plate screen, with one listener class whose integer action
 * type picks the job: open the food list, save the plate, add a manual food, choose an icon, or
 * close. Saving reads the activity's name field, food list, removed-food list, icon and switch
 * state. It builds a PlateModel with summed nutrient totals and copies it into a Plate record. It
 * writes each food and then the plate, inserting or updating depending on whether a row already
 * exists. It archives the removed foods and then finishes the screen, or shows an ad first for a
 * new plate.
 */
package app.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.billing.FatSecretUtils;
import app.calory.util.CaloryUtils;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import app.data.CaloryDatabaseHelper;
import app.data.PlateDao;
import strings.LocalizedStrings;
import app.tasks.DispatchLambda;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.food.FoodListingActivity;
import com.ralvotia.calory.activity.plates.AddManualFoodActivity;
import com.ralvotia.calory.activity.plates.AddPlateActivity;
import com.ralvotia.calory.activity.plates.ChooseIconActivity;
import com.ralvotia.calory.model.foodmodel.FoodModel;
import com.ralvotia.calory.model.plate.Plate;
import com.ralvotia.calory.model.plate.PlateModel;
import com.ralvotia.calory.model.plateFood.Food;
import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Holds the action code and the activity it acts on, both fixed at construction, so one instance
 * serves one button.
 */
public final class AddPlateClickListener implements View.OnClickListener {
    public final int actionType;
    public final AddPlateActivity activity;

    public AddPlateClickListener(AddPlateActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        AddPlateActivity activity = this.activity;

        // Codes 0 to 3 pick a specific action, and any other value, including a negative one,
        // closes the screen.
        switch (actionType) {
            case 0:
                openFoodListing(activity);
                return;
            case 1:
                savePlate(activity);
                return;
            case 2:
                openManualFood(activity);
                return;
            case 3:
                openIconChooser(activity);
                return;
            default:
                close(activity);
                return;
        }
    }

    /**
     * Both the food listing and the manual-food screens are started through platePickLauncher, so
     * their results arrive at the same callback.
     */
    private static void openFoodListing(AddPlateActivity activity) {
        Intent intent = new Intent(activity, FoodListingActivity.class);
        activity.platePickLauncher.launch(intent);
    }

    private static void openManualFood(AddPlateActivity activity) {
        Intent intent = new Intent(activity, AddManualFoodActivity.class);
        // Passes isUpdate false so the manual-food screen is opened for a new entry rather than
        // for an edit.
        intent.putExtra("isUpdate", false);
        activity.platePickLauncher.launch(intent);
    }

    private static void close(AddPlateActivity activity) {
        activity.finish();
    }

    /**
     * The current theme colour and icon name are sent so the chooser can show the present
     * selection.
     */
    private static void openIconChooser(AddPlateActivity activity) {
        Intent intent = new Intent(activity, ChooseIconActivity.class);
        intent.putExtra("color", activity.themeColor);
        intent.putExtra("icon", activity.iconName);
        activity.iconPickLauncher.launch(intent);
    }

    /**
     * Validates the input, then writes the plate and its foods and archives removed foods; on
     * either validation failure it only shows a toast and nothing is written.
     */
    private static void savePlate(AddPlateActivity activity) {
        String str_name = String.valueOf(activity.nameEdit.getText());

        CaloryApplication appInstance = FatSecretUtils.getAppInstance();

        // If the typed name equals the localized text of one of four built-in names, the fixed
        // English name is stored instead, so the saved name does not depend on the device
        // language.
        if (LocalizedStrings.matchesResource(appInstance, R.string.str_manual_entry, str_name)) {
            str_name = "Manual Entry";
        }
        else if (LocalizedStrings.matchesResource(appInstance, R.string.str_apple, str_name)) {
            str_name = "Apple";
        }
        else if (LocalizedStrings.matchesResource(appInstance, R.string.str_banana, str_name)) {
            str_name = "Banana";
        }
        else if (LocalizedStrings.matchesResource(appInstance, R.string.str_strawberry, str_name)) {
            str_name = "Strawberry";
        }

        ArrayList<FoodModel> plateFoods = activity.plateFoods;
        int size = plateFoods.size();

        // The name is checked after the mapping above, and a plate with no foods is rejected by
        // the next check.
        if (str_name.length() == 0) {
            String string = activity.getResources().getString(R.string.str_plate_errorMessage);
            activity.showToast(string);

        } else if (size <= 0) {
            String errorMessage = activity.getResources().getString(R.string.str_select_food_error_message);
            activity.showToast(errorMessage);

        } else {
            PlateModel plateModel = new PlateModel();
            // An edit keeps the existing id, creation date, identifier and sort order, and
            // refreshes only the last-updated time.
            if (activity.isEditMode) {
                plateModel.setUniqueId(activity.plate.getUniqueId());
                plateModel.setCreationDate(activity.plate.getCreationDate());
                plateModel.setLastUpdatedDate(CaloryUtils.getCurrentDateTimeString());
                plateModel.setPlateIdentifier(activity.plate.getPlateIdentifier());
                plateModel.setSortOrder(activity.plate.getSortOrder());
            } else {
                String uuid = UUID.randomUUID().toString();
                plateModel.setUniqueId(uuid);
                plateModel.setCreationDate(CaloryUtils.getCurrentDateTimeString());
                plateModel.setLastUpdatedDate(CaloryUtils.getCurrentDateTimeString());
                // The identifier is built from the mapped name, for example "plate_Banana" when
                // the name matched the banana text.
                plateModel.setPlateIdentifier("plate_" + str_name);
                CaloryApplication caloryApplication = activity.app;
                SQLiteDatabase writableDatabase = caloryApplication.getDbManager().getWritableDatabase();
                CaloryDatabaseHelper dbManager = caloryApplication.getDbManager();
                StringBuilder append = new StringBuilder("SELECT MAX(").append(dbManager.plateSortOrder).append(") AS ");
                String sortOrderColumn = dbManager.plateSortOrder;
                String plateQuery = append.append(sortOrderColumn).append(" FROM ").append(dbManager.plateTable).toString();
                Cursor cursor = writableDatabase.rawQuery(plateQuery, null);
                // maxSortOrder stays 0 when the cursor is null or has no rows, so the first plate
                // gets sort order 1.
                int maxSortOrder = 0;
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            // Every row overwrites the value, so the last row read wins; the MAX
                            // query normally returns a single row.
                            maxSortOrder = cursor.getInt(cursor.getColumnIndex(sortOrderColumn));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
                // New plates go after the current highest sort order
                plateModel.setSortOrder(maxSortOrder + 1);
            }

            boolean displayNamebutton = activity.displayNameSwitch.isChecked();
            plateModel.setDisplayNameEnabled(displayNamebutton);

            plateModel.setPlateName(str_name);
            plateModel.setArchived(false);

            plateModel.setColorName("defaultColor");
            plateModel.setIconName(activity.iconName);

            // Each nutrient total is the plain sum of that field over all foods, so foods with
            // energy 95 and 105 give a calorie size of 200; the lists are presized to the food
            // count.
            ArrayList<Double> calories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(plateFoods, 10));
            for (FoodModel foodModel : plateFoods) {
                calories.add(Double.valueOf(foodModel.getField_energy()));
            }
            plateModel.setCalorySize(CollectionsKt.sumOfDouble(calories));
            ArrayList<Double> fats = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(plateFoods, 10));
            for (FoodModel foodModel : plateFoods) {
                fats.add(Double.valueOf(foodModel.getField_fat()));
            }
            plateModel.setTotalFat(CollectionsKt.sumOfDouble(fats));
            ArrayList<Double> carbs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(plateFoods, 10));
            for (FoodModel foodModel : plateFoods) {
                carbs.add(Double.valueOf(foodModel.getField_carbs()));
            }
            plateModel.setTotalCarbs(CollectionsKt.sumOfDouble(carbs));
            ArrayList<Double> proteins = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(plateFoods, 10));
            for (FoodModel foodModel : plateFoods) {
                proteins.add(Double.valueOf(foodModel.getField_protein()));
            }
            plateModel.setTotalProtein(CollectionsKt.sumOfDouble(proteins));
            // The model keeps a reference to the activity's own list, and the food loop below
            // reads it through that reference.
            plateModel.setFoodModelList(plateFoods);

            CaloryApplication app = activity.app;
            // Foods the user removed from the plate are kept in pendingFoods and archived after
            // the plate is saved.
            ArrayList<FoodModel> removedFoods = activity.pendingFoods;

            Plate plateRecord = new Plate();
            plateRecord.setUniqueId(plateModel.getUniqueId());
            // For example, an id of abc gives the record name "Plate.(abc!)"; the food rows below
            // use the same pattern with a "PlateFood." prefix.
            plateRecord.setRecordName("Plate.(" + plateRecord.getUniqueId() + "!)");
            plateRecord.setCreationDate(plateModel.getCreationDate());
            plateRecord.setLastUpdatedDate(plateModel.getLastUpdatedDate());
            plateRecord.setArchived(plateModel.isArchived());
            plateRecord.setColorName(plateModel.getColorName());
            plateRecord.setIconName(plateModel.getIconName());
            plateRecord.setPlateIdentifier(plateModel.getPlateIdentifier());
            plateRecord.setCalorySize(plateModel.getCalorySize());
            plateRecord.setPlateName(plateModel.getPlateName());
            plateRecord.setDisplayName(plateModel.isDisplayNameEnabled());
            plateRecord.setSortOrder(plateModel.getSortOrder());
            plateRecord.setTotalFat(plateModel.getTotalFat());
            plateRecord.setTotalCarbs(plateModel.getTotalCarbs());
            plateRecord.setTotalProtein(plateModel.getTotalProtein());
            // The record is marked as not yet synced and as needing an update, the same flag pair
            // the archive step writes as 0 and 1.
            plateRecord.setCloudKitSync(false);
            plateRecord.setCloudKitUpdate(true);

            // Each food is copied field by field into a Food row that is linked to the plate
            // through plate_uniqueId and carries the plate's last-updated time.
            int foodCount = plateModel.getFoodModelList().size();
            for (int i = 0; i < foodCount; i++) {
                Food food = new Food();
                FoodModel foodModel = (FoodModel) plateModel.getFoodModelList().get(i);
                food.setUniqueId(foodModel.getUniqueId());
                food.setRecord_name("PlateFood.(" + food.getUniqueId() + "!)");
                food.setField_caffeine(foodModel.getField_caffeine());
                food.setField_calcium(foodModel.getField_calcium());
                food.setField_carbs(foodModel.getField_carbs());
                food.setField_cholesterol(foodModel.getField_cholesterol());
                food.setField_energy(foodModel.getField_energy());
                food.setField_fat(foodModel.getField_fat());
                food.setField_fatty_acids_monounsaturated(foodModel.getField_fatty_acids_monounsaturated());
                food.setField_fatty_acids_polyunsaturated(foodModel.getField_fatty_acids_polyunsaturated());
                food.setField_fatty_acids_saturated(foodModel.getField_fatty_acids_saturated());
                food.setField_fatty_acids_total_trans(foodModel.getField_fatty_acids_total_trans());
                food.setField_fibre(foodModel.getField_fibre());
                food.setField_folate(foodModel.getField_folate());
                food.setIconName(foodModel.getIconName());
                food.setField_iron(foodModel.getField_iron());
                food.setField_magnesium(foodModel.getField_magnesium());
                food.setField_niacin(foodModel.getField_niacin());
                food.setField_phosphorus(foodModel.getField_phosphorus());
                food.setField_potassium(foodModel.getField_potassium());
                food.setField_riboflavin(foodModel.getField_riboflavin());
                food.setField_sodium(foodModel.getField_sodium());
                food.setField_sugar(foodModel.getField_sugar());
                food.setField_added_sugars(foodModel.getField_added_sugars());
                food.setField_thiamin(foodModel.getField_thiamin());
                food.setField_vitamin_E(foodModel.getField_vitamin_E());
                food.setField_vitaminA(foodModel.getField_vitaminA());
                food.setField_vitaminA_IU(foodModel.getField_vitaminA_IU());
                food.setField_vitaminB6(foodModel.getField_vitaminB6());
                food.setField_vitaminB12(foodModel.getField_vitaminB12());
                food.setField_vitaminC(foodModel.getField_vitaminC());
                food.setField_vitaminD(foodModel.getField_vitaminD());
                food.setField_vitaminD_D2_plus_D3(foodModel.getField_vitaminD_D2_plus_D3());
                food.setField_vitaminK(foodModel.getField_vitaminK());
                food.setField_water(foodModel.getField_water());
                food.setField_zinc(foodModel.getField_zinc());
                food.setField_protein(foodModel.getField_protein());
                food.setFood_name(foodModel.getFood_name());
                food.setNdbno(foodModel.getNdbno());
                food.setServingSize(foodModel.getServingSize());
                food.setServingSize_eqv(foodModel.getServingSize_eqv());
                food.setServingSize_eunit(foodModel.getServingSize_eunit());
                food.setServingSize_qty(foodModel.getServingSize_qty());
                food.setPlate_uniqueId(plateModel.getUniqueId());
                food.setCalory_size(foodModel.getCalory_size());
                food.setArchived(false);
                food.setCloudKitSync(false);
                food.setCloudKitUpdate(true);
                food.setUsedQuantity(foodModel.getUsedQuantity());
                food.setFoodType(foodModel.getFoodType());
                food.setLastUpdatedDate(plateModel.getLastUpdatedDate());

                // When a row for the food id already exists, it is updated and keeps its
                // added-sugars migration flag; otherwise it is inserted with that flag set to
                // true.
                boolean hasRecord = CaloryUtils.hasUnsyncedRecord(foodModel.getUniqueId(), app);
                if (hasRecord) {
                    food.setAddedSugarsMigrated(foodModel.isAddedSugarsMigrated());
                    CaloryUtils.updateFood(app, food);
                } else {
                    food.setAddedSugarsMigrated(true);
                    CaloryUtils.insertFood(app, food);
                }

                // The log line records the food id, its name and whether the update path was
                // taken.
                StringBuilder sbAppend = new StringBuilder("PlateFood: ").append(foodModel.getUniqueId()).append(" ").append(foodModel.getFood_name()).append(" ");
                String stringPlus = sbAppend.append(hasRecord).toString();
                CaloryUtils.logMessage(stringPlus);
            }
            String plateUniqueId = plateModel.getUniqueId();
            SQLiteDatabase database = app.getDbManager().getWritableDatabase();
            CaloryDatabaseHelper dbHelper = app.getDbManager();
            String query = "SELECT * FROM " + dbHelper.plateTable + " WHERE " + dbHelper.plateUniqueId + " = ?";

            // The plate's own row is looked up by unique id, and the result decides between update
            // and insert; the cursor is closed before either write.
            Cursor res = database.rawQuery(query, new String[]{plateUniqueId});

            boolean cursor_present = res != null && res.getCount() > 0;
            if (res != null) {
                res.close();
            }

            if (cursor_present) {
                PlateDao.updatePlate(app, plateRecord);
            } else {
                PlateDao.insertPlate(app, plateRecord);
            }

            // Archive foods that were removed from the plate
            SQLiteDatabase sqLiteDatabase = app.getDbManager().getWritableDatabase();
            CaloryDatabaseHelper foodDbHelper = app.getDbManager();
            // Only removed foods that already have a row are archived, and foods that were never
            // stored are skipped; rows are flagged as archived rather than deleted.
            if (removedFoods.size() > 0) {
                int removedCount = removedFoods.size();
                for (int i = 0; i < removedCount; i++) {
                    FoodModel removedFood = (FoodModel) removedFoods.get(i);
                    if (CaloryUtils.hasUnsyncedRecord(removedFood.getUniqueId(), app)) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(foodDbHelper.logFoodIsArchived, 1);
                        contentValues.put(foodDbHelper.logFoodIsCloudKitSync, 0);
                        contentValues.put(foodDbHelper.logFoodIsCloudKitUpdate, 1);
                        contentValues.put(foodDbHelper.logFoodLastUpdatedDate, CaloryUtils.getCurrentDateTimeString());
                        String[] whereArgs = {removedFood.getUniqueId()};
                        sqLiteDatabase.update(foodDbHelper.plateFoodTable, contentValues, foodDbHelper.logFoodUniqueId + " = ?", whereArgs);
                    }
                }
            }

            // After the reload request, a new plate shows an interstitial ad with a callback and
            // returns, while an edit sets RESULT_OK (-1) and finishes at once.
            CaloryUtils.reloadWithDelay(true);
            if (!activity.isEditMode) {
                activity.showInterstitialAd((kotlin.jvm.functions.Function0) new DispatchLambda(activity, 18));
                return;
            }
            activity.setResult(-1, activity.getIntent());
            activity.finish();
        }
    }
}
