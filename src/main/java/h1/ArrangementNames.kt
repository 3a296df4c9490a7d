package h1

import androidx.compose.foundation.layout.Arrangement

/** Arrangement's vertical and horizontal kinds, under the names that compiled layouts spell out. */
typealias h_2 = Arrangement.Vertical

typealias f_2 = Arrangement.Horizontal
