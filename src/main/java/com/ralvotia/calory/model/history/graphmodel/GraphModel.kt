/*
 * Mutable bundle of what a history chart needs: points, axis labels, bounds, averages and a goal
 * line. The init block assigns goalList to goalLineData as the same list reference.
 */
package com.ralvotia.calory.model.history.graphmodel

class GraphModel(
    var avegValue: Double,
    var barData : ArrayList<BarChartModel>,
    var xAxisData: ArrayList<String>,
    var isBarChart: Boolean,
    var chartType : Int,
    var maxValue : Int,
    var macro : Int,
    var color: String?,
    var weightAvg: Double = 0.0,
    var avgLabel : String,
    var minValue : Float,
    goalList : ArrayList<GoalLineModel>)
{
    var goalLineData : ArrayList<GoalLineModel>
    init {
        goalLineData = goalList
    }

}
