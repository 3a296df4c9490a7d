package com.ralvotia.calory.model.profile

import unnamed.PaceOptions

/** The weight goal that a cloud profile's goal index stands for (PaceOptions.getDialogType). */
fun Int.toWeightGoal(): PaceOptions = PaceOptions.getDialogType(this)
