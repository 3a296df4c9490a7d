/*
 * Closed set of navigation destinations. Every subclass is a plain class that carries no
 * arguments.
 */
package com.ralvotia.calory.presentation.navigation

sealed class Screen {
    class Plate : Screen()
    class Home : Screen()
    class StartFasting() : Screen()
    class FastingPlanList : Screen()

    class AddWaterLog() : Screen()
    class AddCaloryLog : Screen()
}
