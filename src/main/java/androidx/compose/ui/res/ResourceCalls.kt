/*
 * Reads string and colour resources through a composer the caller supplies, by running each
 * composable lookup inside a lambda invoked with that composer and 0.
 */
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** stringResource and colorResource for code that passes the composer itself. */
fun stringResource(id: Int, composer: Composer): String = composer.call { stringResource(id) }

fun colorResource(id: Int, composer: Composer): Color = composer.call { colorResource(id) }

@Suppress("UNCHECKED_CAST")
private fun <T> Composer.call(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
