package com.ralvotia.calory.model.foodmodel

import java.util.Locale

/** Lower case in [locale] (the standard library's lowercase), under the older name the food search uses. */
internal fun String.toLowerCase(locale: Locale): String = lowercase(locale)
