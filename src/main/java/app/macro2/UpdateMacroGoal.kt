/*
 * Saves an edited macro goal by reading it from the search text and rejecting non-positive
 * results. It then copies the other editor fields onto the macro, writes it through MacroDao,
 * starts a background refresh for its type, and runs onComplete on the main thread.
 */
package app.macro2

import com.ralvotia.calory.model.macro.MacroObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.data.MacroDao
import app.calory.util.AppStore
import app.calory.util.CaloryUtils
import unnamed.MacroType

internal class UpdateMacroGoal(
    private val viewModel: MainViewModel,
    private val macro: MacroObject,
    private val onComplete: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** The macro editor's save (Java): the step to run once saved, and the unused continuation slot. */
    constructor(viewModel: MainViewModel, macro: MacroObject, onComplete: Function0<Any?>, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel, macro, { onComplete.invoke(); Unit })

    override suspend fun invoke(scope: CoroutineScope) {
        // Non-empty text that fails to parse gives 0.0, which the check below rejects. Empty text
        // keeps the existing goal undivided, so for type 15 '2500' stores 2.5, while no text keeps
        // the stored value.
        val numericText = CaloryUtils.stripNonNumeric(viewModel.searchText.value)
        val updatedGoal = if (numericText.isNotEmpty()) {
            numericText.toDoubleOrNull() ?: 0.0
        } else {
            macro.goalValue
        }

        // Goals of macro type 15 are stored divided by 1000
        macro.goalValue = if (macro.macroType == 15 && numericText.isNotEmpty()) updatedGoal.div(1000) else updatedGoal
        // The goal is already set on macro before this check, so an early return leaves the new
        // value in memory, unsaved.
        if (!(macro.goalValue > 0.0)) {
            return
        }

        macro.apply {
            isEnabled = viewModel.searchActive.value
            color = viewModel.nameText.value
            isCloudKitUpdate = true
            lastUpdatedDate = CaloryUtils.getCurrentDateTimeString()
        }

        MacroDao.updateMacro(viewModel.app, macro)
        delay(200)
        AppStore.runInBackground(MacroType.fromId(macro.macroType), viewModel.app)

        withContext(Dispatchers.Main) {
            onComplete()
        }
    }
}
