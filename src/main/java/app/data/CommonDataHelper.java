/*
 * Gives read access to a prebuilt SQLite food database shipped in the app's assets. copyDataBase
 * must run before any query, since onCreate builds no tables, and it writes the asset to the path
 * that the helper's database name resolves to. searchFoods pages through food names by text match,
 * and the ZNDBNO id each result carries is the key that getNutritionByNdbno and
 * getNutritionWeights use to read that food's nutrient and serving rows. Each query opens a
 * readable database through the helper and closes its cursor before returning a newly built list.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.billing.DefaultValues;
import unnamed.MacroType;
import kotlin.jvm.internal.Intrinsics;
import app.text.regex.StringUtils;

import com.ralvotia.calory.model.common.Nutrition;
import com.ralvotia.calory.model.databasemodel.NutritionModel;
import com.ralvotia.calory.model.databasemodel.NutritionWeight;
import com.ralvotia.calory.model.foodmodel.FoodMenuItem;
import com.google.android.gms.internal.ads.a_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class CommonDataHelper extends SQLiteOpenHelper {
    public final Context context;
    /**
     * Table names used by the three queries; they are joined into the SQL text, not bound as
     * parameters.
     */
    public final String weightTable;
    public final String nutritionTable;
    public final String foodTable;

    public CommonDataHelper(Context context) {
        // Version 1 with an empty onUpgrade. The name must match the file that
        // copyDataBase writes.
        super(context, "caloryCommonData.sqlite", null, 1);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.weightTable = "ZDBWEIGHT";
        this.nutritionTable = "ZDBNUTRITION";
        this.foodTable = "ZDBFOOD";
    }

    /**
     * Creates no tables, so queries work only once the database file already holds them, for
     * example after copyDataBase.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    /**
     * Does nothing, so a changed asset reaches an installed copy only through another copyDataBase
     * call.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int i, int i1) {
    }

    /** Copies the bundled database from the assets into the app's databases folder. */
    public final void copyDataBase() throws IOException {
        Context context = this.context;
        InputStream inputStream = context.getAssets().open("caloryCommonData.sqlite");
        Intrinsics.checkNotNullExpressionValue(inputStream, "open(...)");
        String baseDB = a_2.g(context.getApplicationInfo().dataDir, "/databases/caloryCommonData.sqlite");
        File dir = new File(a_2.g(context.getApplicationInfo().dataDir, "/databases/"));
        // mkdir creates only the last folder level, which is enough because the app's data
        // directory already exists.
        if (!dir.exists()) {
            dir.mkdir();
        }
        // FileOutputStream truncates an existing file, so each call replaces the whole database
        // with the asset copy.
        OutputStream outputStream = new FileOutputStream(baseDB);
        byte[] buffer = new byte[1024];
        try {
            while (true) {
                // read returns -1 at the end of the stream, and any count of 0 or less ends the
                // loop; a 2500-byte asset is written as 1024, 1024 and 452 bytes.
                int read = inputStream.read(buffer);
                int length = read;
                if (read > 0) {
                    outputStream.write(buffer, 0, length);
                } else {
                    outputStream.flush();
                    return;
                }
            }
        } finally {
            // Both streams close on success and also when a read or write throws, and the
            // exception then reaches the caller.
            outputStream.close();
            inputStream.close();
        }
    }

    /**
     * Returns at most limit foods whose ZNAME contains the trimmed query, after skipping the first
     * offset matches; offset 40 with limit 20 gives the third page of 20. A null query throws
     * before any database work, and no match gives an empty list.
     */
    public final ArrayList<FoodMenuItem> searchFoods(int offset, int limit, String query) {
        ArrayList<FoodMenuItem> foodItemList = new ArrayList<>();
        Intrinsics.checkNotNull(query);
        // Doubling each single quote keeps it inside the SQL string literal, so o'brien is sent as
        // o''brien; % and _ in the query still act as LIKE wildcards.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + this.foodTable + " WHERE ZNAME LIKE '%" + StringUtils.replace(StringUtils.trim(query).toString(), "'", "''") + "%' LIMIT " + limit + " OFFSET " + offset, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    FoodMenuItem foodItem = new FoodMenuItem();
                    foodItem.setFood_name(cursor.getString(cursor.getColumnIndex("ZNAME")));
                    // Each row needs a ZNDBNO value, because the null check on the next line
                    // throws when it is missing.
                    String string = cursor.getString(cursor.getColumnIndex("ZNDBNO"));
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    foodItem.setFoodIdentifier(string);
                    // Every food from this database gets data source 1.
                    foodItem.setDataSource(1);
                    foodItemList.add(foodItem);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return foodItemList;
    }

    /**
     * Returns every nutrient row for one food id, with the id bound as a parameter; a null id is
     * bound as the text null. Values come back as stored, except for the vitamin D case below.
     */
    public final ArrayList<NutritionModel> getNutritionByNdbno(String ndbno) {
        ArrayList<NutritionModel> arrayList = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + this.nutritionTable + " WHERE ZNDBNO= ?", new String[]{String.valueOf(ndbno)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    NutritionModel nutritionModel = new NutritionModel();
                    nutritionModel.setNdbno(cursor.getString(cursor.getColumnIndex("ZNDBNO")));
                    nutritionModel.setDerivation(cursor.getString(cursor.getColumnIndex("ZDERIVATION")));
                    nutritionModel.setName(cursor.getString(cursor.getColumnIndex("ZNAME")));
                    nutritionModel.setNutritionId(cursor.getString(cursor.getColumnIndex("ZNUTRITIONID")));
                    nutritionModel.setValue(Double.valueOf(cursor.getDouble(cursor.getColumnIndex("ZVALUE"))));
                    nutritionModel.setUnit(cursor.getString(cursor.getColumnIndex("ZUNIT")));
                    String name = nutritionModel.getName();
                    // Vitamin D stored in IU is converted to the app's vitamin D unit
                    if (Intrinsics.areEqual(name, Nutrition.Companion.getVitaminD()) && Intrinsics.areEqual(nutritionModel.getUnit(), "IU")) {
                        nutritionModel.setUnit(MacroType.VitaminD.getUnit());
                        int defaultValue = DefaultValues.defaultValue;
                        Double value = nutritionModel.getValue();
                        // A missing value counts as 0.0; 400 IU becomes 400 × 2.5e-05 = 0.01 in
                        // the new unit.
                        nutritionModel.setValue(Double.valueOf((value != null ? value.doubleValue() : 0.0d) * 2.5e-05));
                    }
                    arrayList.add(nutritionModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return arrayList;
    }

    /**
     * Builds the serving choices for a food. Index 0 is always the custom entry made from
     * customValue, index 1 is a fixed gram entry labelled Value per, and database rows follow from
     * index 2 in ZSEQUENCE_NO order. A food with three weight rows therefore yields five entries,
     * and an unknown id still yields the first two.
     */
    public final ArrayList<NutritionWeight> getNutritionWeights(double customValue, String ndbno) {
        ArrayList<NutritionWeight> weightList = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + this.weightTable + " WHERE ZNDBNO= ? order by ZSEQUENCE_NO ASC", new String[]{String.valueOf(ndbno)});
        weightList.add(NutritionWeight.Companion.customNutritionWeight(customValue));
        weightList.add(new NutritionWeight("", -1, "g", Double.valueOf(1.0d), "Value per", Double.valueOf(100.0d), false));
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    NutritionWeight nutritionWeightModel = new NutritionWeight();
                    nutritionWeightModel.setNdbno(cursor.getString(cursor.getColumnIndex("ZNDBNO")));
                    nutritionWeightModel.setQty(cursor.getDouble(cursor.getColumnIndex("ZQTY")));
                    // The serving unit is always grams, whatever the row holds; ZQTY and
                    // ZGM_WEIGHT are copied as stored.
                    nutritionWeightModel.setServingUnit("g");
                    nutritionWeightModel.setSequence(cursor.getInt(cursor.getColumnIndex("ZSEQUENCE_NO")));
                    nutritionWeightModel.setLabel(cursor.getString(cursor.getColumnIndex("ZLABEL")));
                    nutritionWeightModel.setGm_weight(cursor.getDouble(cursor.getColumnIndex("ZGM_WEIGHT")));
                    weightList.add(nutritionWeightModel);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return weightList;
    }
}
