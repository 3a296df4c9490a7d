/*
 * Adds one lazy-list item: invoke casts its argument to i1.a0_2 and passes it to i1.LazyItems.a
 * with a HealthConnectItemLambda built from the same five values, wrapped by d2.c_2 with true and
 * 1359126337.
 */
package app.calory.tasks

import android.app.Activity
import com.ralvotia.calory.utils.CaloryApplication
import kotlin.jvm.functions.Function1

class HealthConnectLazyLambda(
    val cornerRadius: Float,
    val backgroundColor: Long,
    val borderColor: Long,
    val application: CaloryApplication,
    val activity: Activity,
) : kotlin.jvm.internal.l_2(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        i1.LazyItems.a(
            p1 as i1.a0_2,
            d2.c_2(
                HealthConnectItemLambda(cornerRadius, backgroundColor, borderColor, application, activity),
                true,
                1359126337
            )
        )
        return Unit
    }
}
