package textutil

import app.calory.util.AppStore
import com.ralvotia.calory.utils.CaloryApplication

/** A weight as the weight screens print it ([AppStore.formatWeight]). */
object NumberText {
    @JvmStatic
    fun format(value: Double, app: CaloryApplication, isGram: Boolean): String = AppStore.formatWeight(value, app, isGram)
}
