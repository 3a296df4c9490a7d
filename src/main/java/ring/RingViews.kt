package ring

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics2.BodyStatusEvent
import app.draw.BehindDrawLambda
import app.draw.GuideStyle
import app.draw.MarkerStyle
import com.ralvotia.calory.utils.CaloryApplication
import j3.LayoutCache
import j3.c0_2
import viewmodel.EntryState

/** The fasting ring of the entry screen, by the name that its restart lambda (app.draw.ComposableInvoker) calls. */
object RingViews {
    /**
     * A square [padding] dp in from the sides: the start marker ([marker]) with the guide lines ([guide]) to a label
     * box [labelWidth] by [labelHeight] px that names the body state the fast reached ([state]; the fed state while
     * none), drawn behind [content] (BoxScope, the state, Composer, changed).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun fastingRing(context: Context, state: EntryState?, marker: MarkerStyle, guide: GuideStyle?, labelWidth: Float, labelHeight: Float,
                    padding: Float, application: CaloryApplication, content: Function4<Any?, Any?, Any?, Any?, Any?>,
                    composer: Composer, changed: Int, defaults: Int) = (@Composable {
        val measurer = c0_2(LocalFontFamilyResolver.current, LayoutCache(8))
        val style = TextStyle(fontSize = 12.sp)
        val status = state?.status ?: BodyStatusEvent.FedState
        Box(
            Modifier.fillMaxWidth().aspectRatio(1f).padding(padding.dp).drawBehind {
                BehindDrawLambda(marker, status, labelWidth, labelHeight, guide, context, padding, 0f, 8f, 12.sp.toPx(), measurer, style)(this)
            }
        ) { content(this as BoxScope, state, currentComposer, 0) }
    } as (Composer, Int) -> Unit)(composer, 0)
}
