package com.ralvotia.calory.activity.water

import app.billing.FatSecretUtils

/** A stored water amount (ml) in the chosen unit, rounded as the goal field shows it. */
fun FatSecretUtils.getVolumeValue(value: Double): Double = convertVolume(value)
