package app.ui.layout

/** A layout's padding values, under the name that compiled lazy lists spell out. */
typealias c1_2 = androidx.compose.foundation.layout.PaddingValues
