package h2

/** Compose UI's alignments under the names that compiled code spells out in full. */
typealias c_2 = androidx.compose.ui.Alignment.Horizontal

typealias h_2 = androidx.compose.ui.Alignment.Vertical

typealias i_2 = androidx.compose.ui.Alignment

typealias d_2 = androidx.compose.ui.BiasAlignment.Vertical

typealias e_2 = androidx.compose.ui.BiasAlignment
