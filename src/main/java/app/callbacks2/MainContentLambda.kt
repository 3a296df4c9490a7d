/*
 * Composable body that obtains the fasting view model for the current ViewModelStoreOwner, stores
 * it on the MainActivity, and renders one of two fasting screen variants chosen by kind. It drives
 * the composer directly: first a skip check, then a replaceable group around the view-model
 * lookup, then a wrapped content lambda handed to ComposeStateFactory.render.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks2

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.android.billingclient.api.j0_2
import com.ralvotia.calory.activity.MainActivity
import com.ralvotia.calory.utils.CaloryApplication
import creationextras.EmptyCreationExtras as EmptyExtras
import fasting.FastingViewModel3
import fasting.FastingViewModelFactory2
import androidx.compose.runtime.internal.composableLambda
import viewmodelowner.ViewModelOwnerLocal
import g0.d_2 as ComposeStateFactory
import app.callbacks2.FastingScreenContent as MainScreenContent

class MainContentLambda(private val activity: MainActivity, private val kind: Int) : (Composer2, Int) -> Unit {

    override fun invoke(p1: Composer2, p2: Int) {
        val activity = this.activity
        // When the changed flags masked with 11 equal 2 and the composer reports it is skipping,
        // the whole group is skipped and nothing is looked up or rendered.
        if ((p2 and 11) == 2) {
            val composerImpl: ComposerImpl2 = p1 as ComposerImpl2
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // Throws NullPointerException if the activity has no caloryApplication yet.
        val application: CaloryApplication = activity.caloryApplication!!

        val factory: FastingViewModelFactory2 = FastingViewModelFactory2(application, true, false, 4)

        val composer: ComposerImpl2 = p1 as ComposerImpl2
        // Opened here and closed by composer.endReplaceableGroup() after the view model lookup; the two calls
        // must stay paired.
        composer.startReplaceableGroup(1729797275)
        val owner: ViewModelStoreOwner? = ViewModelOwnerLocal.current(composer)
        // Composition fails outright when no owner is provided, since the view model has nothing
        // to be scoped to.
        if (owner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
        }
        // Owners with default creation extras pass them on; any other owner gets the empty extras.
        val extras =
            if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.instance
        val viewModel: ViewModel = j0_2.C(
            FastingViewModel3::class.java,
            owner,
            factory,
            extras,
            composer
        )
        composer.endReplaceableGroup()
        // The cast throws if the returned model is not a FastingViewModel3.
        val fastingViewModel: FastingViewModel3 = viewModel as FastingViewModel3
        activity.fastingViewModel = fastingViewModel

        // each variant wraps its content under its own group key
        val content = if (kind == 0) {
            composableLambda(composer, -1061027411, true, MainScreenContent(fastingViewModel, activity, 0))
        } else {
            composableLambda(composer, -1824434406, true, MainScreenContent(fastingViewModel, activity, 1))
        }
        ComposeStateFactory.render(content, composer, 6)
        return
    }
}
