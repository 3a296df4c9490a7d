package j3

/** Compose's AnnotatedString, under the name that compiled text-input steps spell out in full. */
typealias e_2 = androidx.compose.ui.text.AnnotatedString
