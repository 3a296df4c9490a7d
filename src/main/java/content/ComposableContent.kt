package content

import androidx.compose.runtime.Composer

/** A composable body as compiled code passes it: the composer and the changed flags. */
typealias ComposableContent = Function2<Composer, Int, Unit>
