package app.flow

import androidx.compose.runtime.Composer

/**
 * The updater that compiled layouts hand to a modifier's materializer, in a form that Java can make:
 * Compose's SkippableUpdater is an inline class over the composer, which Java can't construct.
 * d4.c_2.p hands the materializer the runtime's SkippableUpdater over the same composer.
 */
class e2_2(@JvmField val composer: Composer)
