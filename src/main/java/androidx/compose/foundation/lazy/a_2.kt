package androidx.compose.foundation.lazy

/** The scope that a lazy list hands each item's content, under the name that compiled item lambdas name. */
typealias a_2 = LazyItemScope
