package visibility

/** The scope of AnimatedVisibility's content, under the name that compiled code casts it to. */
typealias VisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
