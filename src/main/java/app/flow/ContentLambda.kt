package app.flow

import androidx.compose.runtime.Composer

/**
 * The updater that hand-driven layouts pass to a modifier's materializer, in a form that Java can
 * make (as [e2_2]): the content helpers hand the materializer Compose's SkippableUpdater over
 * [composer].
 */
class ContentLambda(@JvmField val composer: Composer)
