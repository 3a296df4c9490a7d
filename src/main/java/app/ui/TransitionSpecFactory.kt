/*
 * Builds one content transform whatever the argument. An enter made of two effects that share the
 * same tween settings, joined with plus, is paired with an exit that uses a different tween.
 */
package app.ui

import androidx.compose.animation.b_2
import androidx.compose.animation.ContentTransform as IndexedFunction
import kotlin.jvm.internal.Lambda
import motion.AnimationSpecs

class TransitionSpecFactory(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // A non-AppHolder argument fails at this cast; the value is not used in any other way.
        val s = p1 as AppHolder
        val transitionSpec = b_2.c(AnimationSpecs.tweenDefault(220, 90, null, 4), 2)
            .plus(b_2.e(AnimationSpecs.tweenDefault(220, 90, null, 4), 0.92f))
        val transitionSpec2 = b_2.d(AnimationSpecs.tweenDefault(90, 0, null, 6), 2)
        return IndexedFunction(transitionSpec, transitionSpec2)
    }

    companion object {
        @JvmField val INSTANCE = TransitionSpecFactory(1)
    }

}
