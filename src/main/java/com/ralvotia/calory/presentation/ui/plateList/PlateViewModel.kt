/*
 * Holds the plate screen's state: plateList, filled by PlateScreen, the current mealType and the
 * showDialog flag. On creation it reads meal types from the repository and picks the current one
 * with MealHelper. logPlate then stores a plate under that meal type, raises showDialog, may
 * broadcast a refresh and asks the application to sync with the phone. Because mealType is set
 * asynchronously, a plate logged before that load finishes uses the default MealType().
 */
package com.ralvotia.calory.presentation.ui.plateList

import android.content.Intent

import androidx.compose.runtime.mutableStateOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvotia.calory.data.repository.database.DatabaseRepository
import com.ralvotia.calory.presentation.helper.MealHelper
import com.ralvotia.calory.presentation.model.MealType
import com.ralvotia.calory.presentation.model.plate.Plate
import com.ralvotia.calory.presentation.utils.CaloryApplication
import com.ralvotia.calory.presentation.utils.CaloryUnitEnum

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PlateViewModel @Inject constructor(
    val databaseRepository: DatabaseRepository
) : ViewModel() {

    /**
     * Starts empty; PlateScreen replaces the whole list once loading finishes.
     */
    val plateList = MutableStateFlow(arrayListOf<Plate>())
    var mealType: MealType = MealType()
    /**
     * Compose state read by PlateScreen's StateDialog; set true after each log and reset by the
     * dialog's dismiss callback.
     */
    val showDialog = mutableStateOf(false)

    init {

        CaloryUnitEnum.kj
        viewModelScope.launch {
            val list = databaseRepository.getMealTypes()
            // If no meal types are stored, mealType keeps its default.
            if (list.isNotEmpty()) {
                mealType = MealHelper.getCurrentMealType(mealTypeList = list)
            }
        }
    }

    fun logPlate(plate: Plate, addLogClick: Boolean) {
        viewModelScope.launch {
            // Awaiting the write means the dialog, broadcast and sync happen only after the plate
            // is stored.
            async {
                databaseRepository.addPlateToLog(plate, mealType)
            }.await()
            showDialog.value = true
            val context = CaloryApplication.getInstance()
            // The refreshData broadcast reaches only receivers in this app process.
            if (addLogClick) {
                val intent = Intent("refreshData")
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
            }
            // The sync runs on every log, whether or not addLogClick is true.
            context.syncPhone()
        }
    }



}
