/*
 * Function object that maps a ViewParent to its own parent, shared through one companion instance.
 */
package app.ui.util

import android.view.ViewParent

class GetParentFunction private constructor() : (ViewParent) -> ViewParent? {
    override fun invoke(viewParent: ViewParent): ViewParent? {
        return viewParent.parent
    }

    companion object {
        val instance = GetParentFunction()
    }

}
