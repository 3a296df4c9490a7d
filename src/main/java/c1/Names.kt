package c1

/** Compose animation's MutableTransitionState of a shown/hidden flag, under the name that compiled code casts to. */
typealias v0_2 = androidx.compose.animation.core.MutableTransitionState<Boolean>
