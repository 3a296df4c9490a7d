package s8

/** [value] kept within [minimum]..[maximum] (Int's coerceIn), under the merged helper's name. */
fun a_2.j(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)
