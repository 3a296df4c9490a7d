/*
 * Handles the reply to a food-detail request for one recent log entry. It parses the body with
 * Gson and recomputes the entry's added sugars and vitamin D from the returned servings. It then
 * marks the entry migrated, flags it for a CloudKit update, stamps the update time and saves it
 * through the repository. Finally it reports a status code to the listener, which is cast to
 * ErrorResultListener. The code is 200 whenever nothing throws, even if no food or serving was
 * found, and 400 when any exception occurs.
 */
package app.migration;

import app.calory.util.CaloryUtils;
import app.data.RecentLogRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import com.ralvotia.calory.model.foodmodel.FatSecretServingInfo;
import com.ralvotia.calory.model.recentlog.RecentCaloryLog;
import com.ralvotia.calory.utils.CaloryApplication;

import app.network.ResponseCallback;

import results.ErrorResultListener;
import results.ResultListener;

import java.util.List;

public final class FoodSugarMigrationCallback implements ResponseCallback {

	public final RecentCaloryLog log;

	public final CaloryApplication application;

	public final ResultListener callback;

	public FoodSugarMigrationCallback(RecentCaloryLog recentCaloryLog, CaloryApplication caloryApplication, ResultListener resultListener) {
		this.log = recentCaloryLog;
		this.application = caloryApplication;
		this.callback = resultListener;
	}

	@Override
	public final void onResponse(Object body, int responseCode) {
		ResultListener observer = this.callback;
		RecentCaloryLog recentLog = this.log;
		try {
			// String.valueOf turns a null body into "null", for which Gson returns null, so
			// getFood throws and the catch reports 400.
			final FatSecretServingInfo.Food food = new com.google.gson.Gson().fromJson(String.valueOf(body), FatSecretServingInfo.class).getFood();
			if (food != null) {
				CaloryUtils.logWithTag("RecentLog: Response " + food.getFoodId() + " " + food.getFoodName() + " " + recentLog.getUniqueId(), "RunMigration:");
				FatSecretServingInfo.Servings servings = food.getServings();
				List<FatSecretServingInfo.Serving> serving = servings != null ? servings.getServing() : null;
				// With no servings the entry is neither changed nor saved, yet 200 is still
				// reported below.
				if (serving != null && !serving.isEmpty()) {
					double servingSize_qty = recentLog.getServingSize_qty();
					// Only these two exact serving-size strings take the scaling path; any other
					// text is matched against serving descriptions instead.
					if (Intrinsics.areEqual(recentLog.getServingSize(), "Custom (gram):") || Intrinsics.areEqual(recentLog.getServingSize(), "Custom")) {
						// Custom sizes scale the first serving's values by the logged equivalent amount
						double servingSize_eqv = recentLog.getServingSize_eqv();
						String metricServingAmount = ((FatSecretServingInfo.Serving) CollectionsKt.first(serving)).getMetricServingAmount();
						// Missing amounts count as 0; a non-numeric string makes parseDouble
						// throw, which ends in a 400.
						final double metricServingValue = metricServingAmount != null ? Double.parseDouble(metricServingAmount) : Double.parseDouble("0.0");
						String addedSugars = ((FatSecretServingInfo.Serving) CollectionsKt.first(serving)).getAddedSugars();
						final double addedSugarsValue = addedSugars != null ? Double.parseDouble(addedSugars) : Double.parseDouble("0.0");
						final String vitaminD = ((FatSecretServingInfo.Serving) CollectionsKt.first(serving)).getVitaminD();
						final double vitaminDValue = vitaminD != null ? Double.parseDouble(vitaminD) : Double.parseDouble("0.0");
						double vitaminDAmount = 0.0;
						double value;
						// A zero metric amount would divide by zero, so both nutrients stay 0 in
						// that case.
						if (metricServingValue == 0.0) {
							value = 0.0;
						} else {
							// Example: 10 added sugars per 100 metric units, equivalent 50 and
							// quantity 2 give 10*50/100*2 = 10.
							value = (addedSugarsValue * servingSize_eqv) / metricServingValue * servingSize_qty;
							vitaminDAmount = (servingSize_eqv * vitaminDValue) / metricServingValue * servingSize_qty;
						}
						recentLog.setField_added_sugars(value);
						// Vitamin D is stored divided by 1000; the added-sugar value is stored as
						// computed.
						recentLog.setField_vitaminD(vitaminDAmount / 1000);
						recentLog.setCloudKitUpdate(true);
						recentLog.setAddedSugarsMigrated(true);
						recentLog.setLastUpdatedDate(CaloryUtils.getCurrentDateTimeString());
					} else {
						FatSecretServingInfo.Serving matchingServing = null;
						for (FatSecretServingInfo.Serving next : serving) {
							// The first serving whose description equals the logged size wins.
							if (Intrinsics.areEqual(next.getServingDescription(), recentLog.getServingSize())) {
								matchingServing = next;
								break;
							}
						}
						// Without a match the nutrient values keep their old values, but the entry
						// is still marked migrated and saved.
						if (matchingServing != null) {
							final String matchingAddedSugars = matchingServing.getAddedSugars();
							final double matchingAddedSugarsValue = matchingAddedSugars != null ? Double.parseDouble(matchingAddedSugars) : Double.parseDouble("0.0");
							final String matchingVitaminD = matchingServing.getVitaminD();
							// Example: vitamin D "400" with quantity 2 gives 800, stored as 0.8
							// below.
							final double matchingVitaminDAmount = (matchingVitaminD != null ? Double.parseDouble(matchingVitaminD) : Double.parseDouble("0.0")) * servingSize_qty;
							recentLog.setField_added_sugars(matchingAddedSugarsValue * servingSize_qty);
							recentLog.setField_vitaminD(matchingVitaminDAmount / 1000);
						}
						recentLog.setAddedSugarsMigrated(true);
						recentLog.setCloudKitUpdate(true);
						recentLog.setLastUpdatedDate(CaloryUtils.getCurrentDateTimeString());
					}
					CaloryUtils.logWithTag("RecentLog: UpdateFoodInDatabase " + recentLog.getNdbno() + " " + recentLog.getFood_name() + " " + recentLog.getServingSize() + " " + recentLog.getField_added_sugars() + " " + recentLog.getField_vitaminD() + " " + recentLog.isAddedSugarsMigrated() + " " + recentLog.getUniqueId(), "RunMigration:");
					RecentLogRepository.saveLog(this.application, recentLog, true);
				}
			}
			// Reached on success and also when food or servings were absent.
			Integer integer = 200;
			((ErrorResultListener) observer).onResult(integer);
		} catch (Exception e) {
			e.printStackTrace();
			Integer integer = 400;
			((ErrorResultListener) observer).onResult(integer);
		}
	}
}
