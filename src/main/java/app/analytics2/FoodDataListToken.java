/*
 * Gson type token that captures List<? extends FoodData>, so deserialization keeps the element
 * type.
 */
package app.analytics2;

import com.ralvotia.calory.model.jsonmodel.FoodData;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class FoodDataListToken extends TypeToken<List<? extends FoodData>> {
}
