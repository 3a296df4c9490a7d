package com.ralvotia.calory.model.myfood

// The shared "user interaction disabled" flag by the accessor calls that the food screens make.

fun MyFood.Companion.isDisabledUserInteraction(): Boolean = isDisabledUserInteraction

fun MyFood.Companion.setDisabledUserInteraction(disabled: Boolean) {
    isDisabledUserInteraction = disabled
}
