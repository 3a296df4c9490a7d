/*
 * Renders one page of a horizontal pager by driving the Compose composer directly. It looks up the
 * page's list by index in a map held in pagerState and emits a flow-row layout node whose modifier
 * is padded by a_2.q. It then passes the list and its dependencies to d_2.j. The composer calls
 * must stay in order: the replaceable groups and reusable node opened here are all closed by
 * endNodeGroups at the end, so a start without its matching end would corrupt the composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.pager

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import androidx.camera.extensions.internal.sessionprocessor.d_2
import app.compose.MessageFormat
import androidx.compose.runtime.Applier as Applier2
import app.flow.MutableStateHolder
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.foundation.pager.PagerScope
import app.state.ComposeStateFactory
import app.tasks.ComposeNodeFactories
import androidx.compose.foundation.layout.Arrangement
import app.flow.ComposeCalls
import androidx.compose.ui.Modifier as Modifier2
import x7.ComposeUpdater
import com.ralvotia.calory.activity.BaseActivity
import com.ralvotia.calory.utils.CaloryApplication
import fasting.FastingViewModel3

class HorizontalPagerItem(
    val modifier: Modifier2,
    val pagerState: State<*>,
    val itemSource: FastingViewModel3,
    val application: CaloryApplication,
    val baseActivity: BaseActivity,
    val itemId: Long,
    val onClick: Function0<*>,
) :
    Function4<PagerScope, Int, Composer2, Int, Unit> {

    override fun invoke(pager: PagerScope, index: Int, composer: Composer2, changed: Int) {
        // The index is boxed as an Int key, so a page with no entry yields null, which is passed
        // on as is. The cast throws if pagerState holds anything but a HashMap.
        val listItem = (pagerState.value as HashMap<*, *>)[index] as List<*>?

        val paddedModifier = androidx.compose.foundation.layout.a_2.q(modifier, 15f, 0.0f, 2)
        val arrangement = Arrangement.Start
        val composerImpl = composer as ComposerImpl2

        // Flow row layout node holding the page's items
        composerImpl.startReplaceableGroup(1098475987)
        val measurePolicy =
            ComposeCalls.flowRowMeasurePolicy(arrangement, Int.MAX_VALUE, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compoundKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val nodeFactory = ComposeNodeFactories.nodeFactory
        val materializer = androidx.compose.ui.layout.materializerOf(paddedModifier)
        // A node can only be emitted through an Applier. Otherwise invalidApplier is called and
        // the method throws before any node is started.
        if (composerImpl.applier !is Applier2<*>) {
            ComposeStateFactory.invalidApplier()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        // The first composition creates a new node from nodeFactory. Later recompositions reuse
        // the existing node and only update its properties below.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        ComposeUpdater.set(composerImpl, measurePolicy, ComposeNodeFactories.setMeasurePolicy)
        ComposeUpdater.set(composerImpl, localMap, ComposeNodeFactories.setLocalMap)
        val setCompositeKeyHash = ComposeNodeFactories.setCompositeKeyHash
        // The key hash is written only when inserting or when the remembered value differs, so a
        // recomposition with an unchanged hash skips this write.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compoundKeyHash) {
            MessageFormat.updateCompositeKeyHash(
                compoundKeyHash,
                composerImpl,
                compoundKeyHash,
                setCompositeKeyHash
            )
        }
        MessageFormat.applyMaterializer(
            0,
            materializer,
            SkippableUpdater(composerImpl),
            composerImpl,
            2058660585
        )

        // The unpadded modifier is forwarded here. paddedModifier only reaches the row node
        // through the materializer.
        d_2.j(
            listItem,
            itemSource,
            application,
            baseActivity,
            itemId,
            modifier,
            onClick,
            composerImpl,
            201288
        )

        // Closes the node and the groups opened above, and must stay paired with those start
        // calls.
        MessageFormat.endNodeGroups(composerImpl, false, true, false, false)
    }
}
