package p7

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Compose helper: rememberLauncherForActivityResult as compiled code calls it, with its composer. */
object h0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <I, O> Q(contract: ActivityResultContract<I, O>, onResult: Function1<*, *>, composer: Composer): ManagedActivityResultLauncher<I, O> =
        ((@Composable { rememberLauncherForActivityResult(contract) { (onResult as Function1<O, Any?>)(it) } })
            as (Composer, Int) -> ManagedActivityResultLauncher<I, O>)(composer, 0)
}
