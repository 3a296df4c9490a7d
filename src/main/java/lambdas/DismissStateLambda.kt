package lambdas

import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication

/**
 * A weight log row's swipe background (content lambda of its SwipeToDismissBox): the same red
 * delete background as a fasting log row's ([d_2.c]).
 */
class DismissStateLambda(
    @JvmField val dismissState: SwipeToDismissBoxState,
    @JvmField val activity: BaseActivity,
    @JvmField val app: CaloryApplication,
    @JvmField val changedFlags: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        d_2.c(dismissState, Modifier, composer, 0)
    }
}
