/*
 * Turns weight logs into a line-chart GraphModel with one point per entry of datelist.
 * processLineChartData first matches each date to a log, using 0.0 where none matches. It then
 * carries the last known weight forward from AppStore's stored weight and converts to pounds when
 * the unit is not kg. The points set the axis bounds, daysToFetch picks the labels, and the gap
 * between the first log and the stored weight becomes the gained or lost figure.
 */
package com.ralvotia.calory.model.history.graphmodel

import app.billing.AppConstants
import app.billing.DateHelper
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import com.ralvotia.calory.R
import com.ralvotia.calory.utils.CaloryApplication
import unnamed.WeightUnit

class LineChartModel {

    var weight: Double = 0.0
    var dtString: String = ""
    var timestamp: String = ""
    var dtMonth: String = ""

    companion object{
         var maxvalue: Float = 0f
         var minValue: Float = 0f
        /**
         * Output follows datelist order, and datelist must not be empty or the maxOf and minOf
         * calls below throw. fillEmptyDatevalue is also passed to AppStore.getLatestWeight.
         */
        fun processLineChartData(app: CaloryApplication, startData :String,
                                 fillEmptyDatevalue: Boolean,
                                 list: ArrayList<BarChartModel>,
                                 datelist: ArrayList<String>, daysToFetch : Int
                               ): GraphModel {
            val completeDates: ArrayList<BarChartModel> = ArrayList()


            var isKg: Boolean =false

            if (AppStore.getWeightUnit(app).equals(WeightUnit.kg.value)){
                isKg = true
            }
            else{
                isKg=false
            }

            var latestWt = AppStore.getLatestWeight(app,startData,fillEmptyDatevalue)

            // Stays 0.0 for an empty list, and 0.0 later selects the lost label.
            var latestGoalRange: Double = 0.0
            if (list.isNotEmpty()){
                val firstItem = list.first()
                // Uses the weight read before the loop below reassigns latestWt. For example, a
                // first log of 72.0 and a stored weight of 70.0 give 2.0, which labels the chart
                // as gained.
                latestGoalRange = firstItem.logValue - latestWt
        }



        if (fillEmptyDatevalue) {
            for (d in datelist) {
                val barData = BarChartModel()
                var value = 0.0
                for (le in list) {
                    // Compares only the field getDateField extracts with AppConstants.sortFirst,
                    // not whole strings. The first matching log wins.
                    if (DateHelper.dateHelper.getDateField(AppConstants.sortFirst,d)==
                        DateHelper.dateHelper.getDateField(AppConstants.sortFirst,le.dtString)) {
                        value = le.logValue
                        break
                    }
                }
                barData.dtString =(d)
                barData.logValue = value

                completeDates.add(barData)
            }
        } else {
            for (d in datelist) {
                val barData = BarChartModel()
                var value = 0.0
                for (le in list) {
                    // Without filling, a date matches only an identical dtString.
                    if (d==le.dtString) {
                        value = le.logValue
                        break
                    }
                }
                barData.dtString =(d)
                barData.logValue = value

                completeDates.add(barData)
            }
        }

        val barchartData: ArrayList<BarChartModel> = ArrayList()

        // days without a log repeat the last known weight
        for(chart in completeDates){
            val logValue= BarChartModel()
            // A value of 0.0 or less counts as no log. For example, a stored weight of 70.0 and
            // values [0, 71, 0] give [70, 71, 71].
            if(chart.logValue <= 0.0){
                logValue.logValue = latestWt
                logValue.dtString = chart.dtString
            }
            else {
                // latestWt is kept unconverted, so each later gap is converted only once.
                latestWt = chart.logValue
                logValue.logValue = latestWt
                logValue.dtString = chart.dtString
            }
           if (isKg==false){
               // kg to lbs
               logValue.logValue=CaloryUtils.roundTo(
                   2,
                   (logValue.logValue.toFloat() * 2.205f).toDouble())
           }
            barchartData.add(logValue)
        }

        // Pads the axis 5 units past the converted extremes, so points from 70 to 72 give bounds
        // of 65 and 77.
        val chartMax = barchartData.maxOf { it.logValue.toFloat() } + 5
        val chartMin = barchartData.minOf { it.logValue.toFloat() } - 5

        var chartLabel: ArrayList<String> = ArrayList()

        // Any daysToFetch other than 0, 1 or 2 leaves the labels empty.
        if (daysToFetch==0) {
            chartLabel = CaloryUtils.getWeekdayLabels(completeDates)
        }
        else if (daysToFetch==1) {
            chartLabel = CaloryUtils.getDayOfMonthLabels(completeDates)
        }
        else if (daysToFetch==2) {
            chartLabel = CaloryUtils.toMonthLabels(completeDates)
        }


        var avgGoalWtcalculated=0.0

        val weightUnit=WeightUnit.kg.value
        // Converted like the points, then rounded to 2 places, so 2.0 becomes 4.41.
        if (!weightUnit.equals(AppStore.getWeightUnit(app))){
            avgGoalWtcalculated =CaloryUtils.roundTo( 2,(latestGoalRange.toFloat()*2.205f).toDouble())
        }
        else{
            avgGoalWtcalculated=CaloryUtils.roundTo( 2,latestGoalRange.toFloat().toDouble())
        }

        var avgLabel : String



        if (latestGoalRange > 0){
            avgLabel = "${AppStore.getWeightUnit(app)} ${app.getString(R.string.str_gained)}"
        }
        else{
            avgLabel = "${AppStore.getWeightUnit(app)} ${app.getString(R.string.str_lost)}"
        }


            val goalLinedata = ArrayList<GoalLineModel>()

            // No average, a line rather than a bar chart, no color and an empty goal line;
            // daysToFetch doubles as the chart type.
            val chartModel = GraphModel(
                0.0,
                barchartData,
                chartLabel,
                false,
                daysToFetch,
                chartMax.toInt(),
                11,
                null,
                avgGoalWtcalculated,
                avgLabel,
                chartMin,
                goalLinedata)

            return chartModel
        }
    }

}
