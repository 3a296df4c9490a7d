package app.calory.tasks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PlatesAdapter
import app.analytics.PremiumViewModel
import app.calory.daily.HistoryViewModel
import app.calory.sheet.AddLogDialog
import app.model.weight.ProgressViewModel
import app.model.weight.WeightSaveAction
import com.google.android.material.textfield.TextInputLayout
import com.ralvotia.calory.jetpack.activity.history.HistoryJetpackActivity
import com.ralvotia.calory.jetpack.activity.weightTracking.WeightLogActivity
import com.ralvotia.calory.jetpack.activity.weightTracking.WeightTrackingActivity
import com.ralvotia.calory.utils.CaloryApplication

// The targets' members under the names that DispatchTask reads.

/** The history screen's view model. */
val HistoryJetpackActivity.viewModel: HistoryViewModel?
    get() = historyState

/** Loads the chosen period again; true also shows the loading state. */
fun HistoryViewModel.setLoading(loading: Boolean) = loadForPeriod(loading)

/** The weight log screen's view model. */
val WeightLogActivity.viewModel: ProgressViewModel?
    get() = weightLogState

/** The weight tracking screen's view model. */
val WeightTrackingActivity.viewModel: ProgressViewModel?
    get() = weightTrackingState

/** Loads the weight logs, summary and charts into the model (WeightSaveAction's steps). */
fun ProgressViewModel.loadWeightLogs() {
    WeightSaveAction(this, null).invokeSuspend(Unit)
}

/** Loads the weight logs, summary and charts into the model (WeightSaveAction's steps). */
fun ProgressViewModel.loadWeightHistory() = loadWeightLogs()

/** The application that the premium screen's model works for. */
val PremiumViewModel.context: CaloryApplication
    get() = appData

/** The add-log sheet's plate list. */
var AddLogDialog.platesRecyclerView: RecyclerView?
    get() = plateList
    set(value) {
        plateList = value
    }

/** The add-log sheet's meal type list. */
val AddLogDialog.foodsRecyclerView: RecyclerView?
    get() = mealTypeList

/** The add-log sheet's plate adapter. */
var AddLogDialog.adapter: PlatesAdapter?
    get() = plateSource
    set(value) {
        plateSource = value
    }

/** The application the add-log sheet logs into. */
val AddLogDialog.application: CaloryApplication?
    get() = appInstance

/** A text field's end-icon part. */
class EndIconPart(private val layout: TextInputLayout) {
    /** The end icon's button. */
    val o0: View
        get() = layout.findViewById(com.google.android.material.R.id.text_input_end_icon)
}

/** A text field's end-icon part, as the compiled code names it. */
val TextInputLayout.c: EndIconPart
    get() = EndIconPart(this)
