package com.ralvotia.calory.presentation.helper

import com.ralvotia.calory.R
import com.ralvotia.calory.data.repository.database.DatabaseRepository
import com.ralvotia.calory.presentation.helper.dbHelper.DatabaseManagerProfile
import com.ralvotia.calory.presentation.model.plate.Plate
import com.ralvotia.calory.presentation.utils.MacroEnum
import com.ralvotia.calory.presentation.utils.Utility

class PlateHelper {
    companion object {
        /**
         * Order is fixed: the add plate first, then the water plate when active, then the stored
         * plates.
         */
        suspend fun fetchPlateList(repository: DatabaseRepository): ArrayList<Plate> {

            val plates = ArrayList<Plate>()
            val addPlate = Plate()
            addPlate.isAddPlate = true
            addPlate.title = Utility.getStringResource(R.string.addPlate)
            plates.add(addPlate)

            //water Plate
            /**
            show water plate only if the water macro is pinned.
            if there is no water macro, find hasSeenTutorial from the default profile;
            if user has seen tutorial we show the water plate.
             */
            val findMacroByName =
                MacroHelper.findMacroByName(MacroEnum.water.macroName)
            val isWaterPlateActive = findMacroByName?.isPinned ?: DatabaseManagerProfile.getDefaultProfile()?.hasSeenTutorial

            // Compared with true because the value is null when there is neither a water macro nor
            // a default profile, and null hides the water plate.
            if (isWaterPlateActive == true) {
                val waterPlate = Plate()
                waterPlate.isWaterPlate = true
                waterPlate.title = Utility.getStringResource(R.string.Water_Plate)
                plates.add(waterPlate)
            }

            plates.addAll(repository.getPlates())
            return plates
        }
    }
}
