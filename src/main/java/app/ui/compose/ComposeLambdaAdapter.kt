/*
 * Packs several two-argument function bodies into one class: kind picks the body, and first and
 * second hold the values that body uses. invoke casts its two arguments for the chosen kind. It
 * feeds pointer changes to a velocity tracker, sends float pairs to updateOffset, composer calls
 * to content and subcompose measure calls to measure, and fills a coroutine-context array for any
 * other kind. content emits composable UI: lazy-layout items with reuse, a saveable state holder,
 * a popup layout node, the fasting screens and a settings selection sheet filled from stored
 * preferences. Kinds 2 and 3 work as a pair, because measure for kind 3 builds a kind-2 adapter as
 * its subcomposed content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.compose

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.runtime.saveable.SaveableStateRegistry
import saveable.RawSaver as Saver
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.Applier
import androidx.compose.ui.Modifier
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.a0_2
import androidx.compose.foundation.lazy.layout.b1_2
import androidx.compose.foundation.lazy.layout.c0_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import bodystatus.BodyStatusComposables
import com.android.billingclient.api.j0_2
import com.ralvotia.calory.R
import com.ralvotia.calory.jetpack.activity.fasting.FastBodyStatusActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingLogActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.jetpack.activity.fasting.StartFastingActivity
import com.ralvotia.calory.utils.CaloryApplication
import composables.AppComposables
import d2.c_2 as ComposableLambda
import content.SettingsContentLambda
import creationextras.EmptyCreationExtras
import effects.EffectLambda
import app.ui.log.DispatchAction as FastingActionLambda
import fasting.FastingViewModel2 as BodyStatusState
import fasting.FastingPlanViewModel2 as FastingPlanState
import fasting.FastingViewModel3 as FastingState
import functions.ComposableContent as ContentFunction
import androidx.compose.ui.layout.OnSizeChangedModifier as SizeChangedElement
import layout.SubcomposeNodeState
import material.DefaultContent
import material.MaterialSavers
import app.calory.model.WeightStep as KgWeeklyTarget
import app.calory.model.LbsStep as LbsWeeklyTarget
import app.calory.model.ThemeMode as ThemeOption
import unnamed.PreferenceKeys as WaterUnit
import unnamed.Weekday as WeekStart
import unnamed.WeightUnit
import modifier.EmptyModifier
import d4.ComposeGroups as NodeHelpers
import app.background.BackgroundTask as PlanActionLambda
import popup.PopupContentLambda
import popup.PopupLayout
import popup.PopupSemantics
import popup.PopupSizeLambda
import popup.SimpleStackMeasurePolicy
import utils.AppUtils as Strings
import app.calory.util.AppStore as UserPrefs
import remember.SaveableRemember
import app.flow.Effects
import saveable.LocalSaveableRegistry
import saveable.SaveableHolderFactory
import saveable.SaveableStateHolderImpl
import screens.ScreenComposables
import screens.fastingLogScreen
import screens.fastingPlanListScreen
import screens.startFastingScreen
import semantics.SemanticsModifiers
import settings.SettingsViewModel
import settings.SettingsViewModelFactory
import app.calory.sheet.SelectionSheet as SettingSelectionFragment
import app.fasting.StartFastingLambda as StartActionLambda
import app.billing.FatSecretUtils as WaterSettings
import x7.ComposeUpdater as NodeUpdater
import velocity.VelocityTracking
import viewmodelowner.ViewModelOwnerLocal

import kotlin.coroutines.CoroutineContext
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Several two-argument lambda bodies merged into one class; [kind] selects the body,
 * [first] and [second] hold its captured values.
 */
class ComposeLambdaAdapter(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts p1 and p2 to the types its kind expects, so a wrong pairing of kind and
     * arguments fails with ClassCastException. Only kinds 3 and 5 return a MeasureResult; every
     * other kind falls through to Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 takes a pointer change and its drag offset. The change is added to the
                // tracker in first before it is consumed, so its velocity sample is kept even
                // though later handlers see it as already used.
                val change = p1 as PointerInputChange
                // packedValue holds both offset components in one Long, so the whole offset fits
                // in the LongRef in second for the caller to read after the callback.
                val offset = (p2 as Offset).packedValue
                VelocityTracking.addPointerInputChange(first as VelocityTracker, change)
                change.consume()
                (second as Ref.LongRef).element = offset
            }
            // Kinds 1 and 15 both go through updateOffset, which branches on kind again to decide
            // how the two floats are used.
            1 -> updateOffset(
                (p1 as Number).toFloat(),
                (p2 as Number).toFloat()
            )
            // These kinds are composable bodies called with a Composer and the changed-flags int,
            // so they all share the skip check at the top of content.
            2, 4, 6, 7, 8, 9, 10, 11, 12, 13, 14, 16 -> content(
                p1 as Composer,
                (p2 as Number).toInt()
            )
            // Kinds 3 and 5 pass the constraints as their raw Long value. The kind-5 branch of
            // measure wraps that Long back into Constraints before calling its policy.
            3 -> return measure(p1 as SubcomposeMeasureScope, (p2 as Constraints).value)
            5 -> return measure(p1 as SubcomposeMeasureScope, (p2 as Constraints).value)
            15 -> updateOffset(
                (p1 as Number).toFloat(),
                (p2 as Number).toFloat()
            )
            else -> {
                // Collects each context element into the next free slot of the array
                val element = p2 as CoroutineContext.Element
                // first is the target array and second is the write index. The post-increment
                // gives each call one slot and moves the index on, so for an array of size 3 the
                // fourth call throws ArrayIndexOutOfBoundsException.
                @Suppress("UNCHECKED_CAST")
                (first as Array<CoroutineContext?>)[(second as Ref.IntRef).element++] = element
            }
        }
        return Unit
    }

    /**
     * From invoke, kind 1 reaches the first branch and kind 15 the else branch, which stores f and
     * f2 into the two float states in first and second.
     */
    fun updateOffset(f: Float, f2: Float) {
        when (kind) {
            1 -> {
                val valueRef = first as Ref.FloatRef
                val previous = valueRef.element
                // f is an absolute position, so the delta is taken from the last stored value, and
                // the stored value then moves by only what scrollBy consumed. Example: previous 10
                // and f 25 ask for 15; if only 12 is consumed, the element becomes 22 and the next
                // delta is measured from 22.
                valueRef.element = (second as ScrollScope).scrollBy(f - previous) + previous
            }
            else -> {
                (first as MutableFloatState).setValue(f)
                (second as MutableFloatState).setValue(f2)
            }
        }
    }

    /**
     * i is the changed-flags int from the caller, and kind selects which composable body runs once
     * the skip check has passed.
     */
    fun content(ic: Composer, i: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((i and 0xb) == 2) {
            // Worked masks: i = 2 gives 2 and i = 6 gives 6 and 0xb = 2, so both may skip; i = 0
            // or i = 3 do not match, so the body runs.
            val skippingComposer = ic as ComposerImpl
            // Skipping happens only when the composer says it can. Otherwise the body recomposes
            // even when the flags match.
            if (skippingComposer.isSkipping()) {
                skippingComposer.skipToGroupEnd()
                return
            }
        }
        when (kind) {
            // Kind 2 is the content that measure builds for kind 3: first is the content function
            // and second is the BoxWithConstraintsScopeImpl made for the current constraints.
            2 -> (first as ContentFunction).invoke(second as BoxWithConstraintsScopeImpl, ic, 0)
            4 -> {
                val factory = first as LazyLayoutItemContentFactory
                // The provider is read again on each composition, so the item count and keys below
                // reflect the current list.
                val itemsProvider = factory.itemProvider.invoke() as LazyLayoutItemProvider
                val keyIndexMap = second as c0_2
                // c holds a cached index and a holds the item key, and the cache is checked before
                // any lookup by key.
                var index = keyIndexMap.c
                val itemCount = itemsProvider.itemCount
                val key = keyIndexMap.a
                // The cache is trusted only while it is in range and still maps to the same key.
                // Example: cached index 5 with itemCount 5 is out of range, so the key is looked
                // up again.
                if (index >= itemCount || itemsProvider.getKey(index) != key) {
                    index = itemsProvider.getIndex(key)
                    // A missing key gives -1, which is not cached, so the last good index stays
                    // stored.
                    if (index != -1) {
                        keyIndexMap.c = index
                    }
                }
                val isPresent = index != -1
                val composerImpl = ic as ComposerImpl
                // The reusable group is keyed by presence, so an item that disappears and comes
                // back reuses its group instead of building new nodes.
                composerImpl.startReusableGroup(isPresent)
                // changed records whether presence flipped, and that result is passed to
                // deactivateToEndGroup in the absent case.
                val shouldFill = composerImpl.changed(isPresent)
                if (isPresent) {
                    a0_2.f(
                        itemsProvider,
                        factory.saveableStateHolder,
                        index,
                        keyIndexMap.a,
                        composerImpl,
                        0
                    )
                } else {
                    // An absent key deactivates the group's content instead of removing it, so its
                    // nodes stay available for reuse.
                    composerImpl.deactivateToEndGroup(shouldFill)
                }
                composerImpl.endReusableGroup()
                // The effect is keyed on the item key, so it is disposed and started again
                // whenever this slot shows a different key.
                Effects.disposableEffect(key, EffectLambda(keyIndexMap, 13), composerImpl)
            }
            6 -> {
                val holder = first as b1_2
                val composerImpl = ic as ComposerImpl
                // The holder is created inside its own replaceable group, opened here and closed
                // once parentRegistry has been set.
                composerImpl.startReplaceableGroup(15454635)
                val inputs = arrayOfNulls<Any>(0)
                // The saver depends on the companion's kind: 1 selects MaterialSavers.saver and
                // any other value selects SaveableStateHolderImpl.saver.
                val saver: Saver = when (SaveableStateHolderImpl.companion.kind) {
                    1 -> MaterialSavers.saver
                    else -> SaveableStateHolderImpl.saver
                }
                // The inputs array is empty, so the holder is created once and after that only
                // restored through the saver.
                val stateHolder = SaveableRemember.rememberSaveable(
                    inputs,
                    saver,
                    SaveableHolderFactory.INSTANCE,
                    composerImpl,
                    4
                ) as SaveableStateHolderImpl
                // parentRegistry is set again on every composition, so the holder always points at
                // the registry currently provided in composition.
                stateHolder.parentRegistry = composerImpl.consume(LocalSaveableRegistry.local) as SaveableStateRegistry
                composerImpl.endReplaceableGroup()
                // The holder is published before the content of second runs, and that content gets
                // first as its receiver and flags 8.
                holder.b.setValue(stateHolder)
                (second as ContentFunction).invoke(holder, ic, 8)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val slot = first as Function2<Any?, Any?, Any?>?
                val composerImpl = ic as ComposerImpl
                // The two branches use different group keys, so switching between default and
                // supplied content replaces the group instead of reusing it.
                if (slot == null) {
                    composerImpl.startReplaceableGroup(1275643845)
                    // With no slot function, the default content is drawn using second as its
                    // modifier.
                    DefaultContent.content(second as Modifier, composerImpl, 0)
                    composerImpl.endReplaceableGroup()
                } else {
                    composerImpl.startReplaceableGroup(1275643915)
                    slot.invoke(composerImpl, 0)
                    composerImpl.endReplaceableGroup()
                }
            }
            8 -> {
                com.google.android.gms.internal.ads.a_2.n(first)
                throw NullPointerException()
            }
            9 -> {
                // Kind 9 uses the same reusable-group pattern as kind 4, but presence comes from
                // the node state's active value instead of a key lookup.
                val rememberedFlag = (first as SubcomposeNodeState).activeState.getValue() as Boolean
                @Suppress("UNCHECKED_CAST")
                val body = second as Function2<Any?, Any?, Any?>
                val composerImpl = ic as ComposerImpl
                composerImpl.startReusableGroup(rememberedFlag)
                val activeChanged = composerImpl.changed(rememberedFlag)
                if (rememberedFlag) {
                    body.invoke(composerImpl, 0)
                } else {
                    // While inactive, the body's content is deactivated, not disposed, so its
                    // nodes can be reused when the state turns active again.
                    composerImpl.deactivateToEndGroup(activeChanged)
                }
                composerImpl.endReusableGroup()
            }
            10 -> {
                // The popup modifier chain starts from empty semantics, then adds a size-change
                // callback bound to this popup layout.
                val semanticsModifier = SemanticsModifiers.semantics(EmptyModifier.INSTANCE, false, PopupSemantics.APPLY)
                val popupLayout = first as PopupLayout
                val sizeChanged = PopupSizeLambda(popupLayout, 1)
                // The second argument is 1 when the popup can calculate its position and 0
                // otherwise, so the modifier depends on that check at each composition.
                val popupModifier = androidx.compose.ui.draw.a_2.a(
                    semanticsModifier.then(SizeChangedElement(sizeChanged)),
                    if (popupLayout.getCanCalculatePosition()) 1.0f else 0.0f
                )
                val currentContent = second as State<*>
                // The current content state is wrapped in a composable lambda, which is later
                // called inside the layout node with flags 6.
                val popupContent = ScreenComposables.composableLambda(ic, 606497925, PopupContentLambda(currentContent, 2))
                val composerImpl = ic as ComposerImpl
                composerImpl.startReplaceableGroup(1406149896)
                val measurePolicy = SimpleStackMeasurePolicy.INSTANCE
                composerImpl.startReplaceableGroup(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap()
                val nodeFactory = ComposeUiNode.Constructor
                val materializer = androidx.compose.ui.layout.a_2.g(popupModifier)
                if (composerImpl.applier !is Applier<*>) {
                    AppComposables.invalidApplier()
                    throw NullPointerException()
                }
                // Whether the composer is inserting decides whether a new node is built from
                // ComposeUiNode.Constructor or the existing node at this position is reused.
                composerImpl.startNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                // The measure policy and the resolved composition locals are handed to the node
                // updater on every composition, whether the node is new or reused.
                NodeUpdater.set(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                NodeUpdater.set(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written on insertion, or when the remembered value
                // differs from the current hash.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    NodeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                // The materializer built from popupModifier is applied to the node before its
                // child content is emitted.
                NodeHelpers.materialize(composerImpl, materializer, composerImpl, 0, 2058660585)
                popupContent.invoke(composerImpl, 6)
                // endNode() closes the node started above. The last two calls close the
                // replaceable groups opened with keys 1406149896 and -1323940314.
                composerImpl.endReplaceableGroup()
                composerImpl.endNode()
                composerImpl.endReplaceableGroup()
                composerImpl.endReplaceableGroup()
            }
            11 ->
            {
                // Kinds 11 to 14 each cast first to a state and second to an activity, then pass
                // data read from that activity to a screen with flags 584.
                val bodyStatus: BodyStatusState = first as BodyStatusState
                val activity: FastBodyStatusActivity = second as FastBodyStatusActivity
                BodyStatusComposables.bodyStatusScreen(
                    bodyStatus,
                    activity,
                    activity.appData,
                    activity.statusData,
                    ic,
                    584
                )
            }
            12 ->
            {
                val fastingLog: FastingState = first as FastingState
                val activity: FastingLogActivity = second as FastingLogActivity
                ScreenComposables.fastingLogScreen(
                    fastingLog,
                    activity,
                    activity.appData,
                    ic,
                    584
                )
            }
            13 ->
            {
                val fastingPlans: FastingPlanState = first as FastingPlanState
                val activity: FastingPlanListActivity = second as FastingPlanListActivity
                // The plan list screen also receives a PlanActionLambda of kind 15 that holds both
                // the state and the activity.
                ScreenComposables.fastingPlanListScreen(
                    fastingPlans,
                    activity,
                    activity.appData,
                    PlanActionLambda(15, fastingPlans, activity),
                    ic,
                    584
                )
            }
            14 ->
            {
                val fastingState: FastingState = first as FastingState
                val activity: StartFastingActivity = second as StartFastingActivity
                // The start screen receives two callbacks: one built from the activity alone and
                // one that holds both the state and the activity.
                AppComposables.startFastingScreen(
                    fastingState,
                    activity,
                    activity.appData,
                    StartActionLambda(activity, 0),
                    FastingActionLambda(25, fastingState, activity),
                    activity.fastingData,
                    ic,
                    584
                )
            }
            else -> {
                val fragment = first as SettingSelectionFragment
                // appData must be non-null here; a null value throws NullPointerException before
                // any UI is emitted.
                val application: CaloryApplication = fragment.appData!!
                val factory = SettingsViewModelFactory(application)
                val composerImpl = ic as ComposerImpl
                composerImpl.startReplaceableGroup(1729797275)
                // A ViewModelStoreOwner must be provided in composition, otherwise this throws
                // IllegalStateException.
                val owner = ViewModelOwnerLocal.current(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Owners with a default factory provide their own creation extras; any other owner
                // gets the empty extras.
                val extras = if (owner is HasDefaultViewModelProviderFactory) {
                    owner.defaultViewModelCreationExtras
                } else {
                    EmptyCreationExtras.INSTANCE
                }
                // The view model is resolved inside its own replaceable group from the owner, the
                // factory built from the application, and the extras.
                val viewModel = j0_2.C(SettingsViewModel::class.java, owner, factory, extras, composerImpl) as SettingsViewModel
                composerImpl.endReplaceableGroup()
                val selectedValue = viewModel.selectedValue
                val title = viewModel.title
                val appData = viewModel.application
                // The selected type's ordinal picks which stored preference and title go into the
                // view model's states. Ordinal 0 or any value above 8 leaves both states as they
                // are.
                when (fragment.selectedType.ordinal) {
                    1 -> {
                        // A missing preference becomes an empty string, so the state never holds
                        // null.
                        selectedValue.setValue(UserPrefs.gender(appData) ?: "")
                        title.setValue(Strings.get(R.string.str_select_gender))
                    }
                    2 -> {
                        selectedValue.setValue(UserPrefs.activityLevel(appData) ?: "")
                        title.setValue(Strings.get(R.string.txt_select_activity_level))
                    }
                    3 -> {
                        title.setValue(Strings.get(R.string.str_select_weight_goal))
                        selectedValue.setValue(UserPrefs.weightGoal(appData) ?: "")
                    }
                    4, 5 -> {
                        title.setValue(Strings.get(R.string.txt_weeklytarget))
                        val isKg = UserPrefs.weightUnit(appData) == WeightUnit.kg.toString()
                        // The weekly target is stored as a string, and a missing value means index
                        // 0. Example: "2" with the kg unit shows the label at index 2 of the kg
                        // list; with any other unit the lbs list is used.
                        val targetIndex = (UserPrefs.weeklyTarget(appData) ?: "0").toInt()
                        selectedValue.setValue(
                            if (isKg) KgWeeklyTarget.all[targetIndex].label()
                            else LbsWeeklyTarget.all[targetIndex].label()
                        )
                    }
                    6 -> {
                        title.setValue(Strings.get(R.string.txt_select_weekstart))
                        // The stored week start is used directly as an index into the labels
                        // array.
                        selectedValue.setValue(WeekStart.labels[UserPrefs.weekStart(appData)])
                    }
                    7 -> {
                        title.setValue(Strings.get(R.string.str_choose_theme))
                        val themeIndex = UserPrefs.theme(appData)
                        // The stored theme index chooses an option, and its ordinal maps to a
                        // fixed English name instead of a string resource.
                        val themeName = when (ThemeOption.all[themeIndex].ordinal) {
                            0 -> "Light"
                            1 -> "Dark"
                            2 -> "System Default"
                            else -> throw kotlin.NoWhenBranchMatchedException()
                        }
                        selectedValue.setValue(themeName)
                    }
                    8 -> {
                        title.setValue(Strings.get(R.string.str_choose_water_unit))
                        // The water unit index comes from WaterSettings instead of the preferences
                        // store read in the other branches.
                        val waterIndex = WaterSettings.waterUnit()
                        selectedValue.setValue(WaterUnit.all[waterIndex].label())
                    }
                    else -> {
                    }
                }
                // second supplies the rows, which go with the fragment and view model into the
                // content lambda of kind 4.
                val rows = second as List<*>
                AppComposables.wrapContent(
                    ScreenComposables.composableLambda(
                        composerImpl,
                        1314721682,
                        SettingsContentLambda(fragment, viewModel, rows, 4)
                    ),
                    composerImpl,
                    6
                )
            }
        }
    }

    /**
     * The constraints arrive as their raw Long value and are used for the kind-3 scope or rebuilt
     * into Constraints for kind 5.
     */
    fun measure(measureScope: SubcomposeMeasureScope, constraints: Long): MeasureResult =
        when (kind) {
            3 -> {
                // A new scope is built for each measure pass, so the content always sees the
                // constraints of this pass.
                val scope = BoxWithConstraintsScopeImpl(measureScope, constraints)
                val content = ComposeLambdaAdapter(2, second as ContentFunction, scope)
                // The fixed slot id Unit makes each pass recompose the same slot. The measurables
                // it returns are then measured by the policy in first.
                val updatedContent = measureScope.subcompose(Unit, ComposableLambda(content, true, -1945019079))
                (first as MeasurePolicy).measure(measureScope, updatedContent, constraints)
            }
            else -> {
                // The lazy measure scope joins the item content factory to this measure scope, and
                // the function in second produces the result from it.
                val lazyScope = LazyLayoutMeasureScopeImpl(first as LazyLayoutItemContentFactory, measureScope)
                @Suppress("UNCHECKED_CAST")
                (second as Function2<Any?, Any?, Any?>).invoke(lazyScope, Constraints(constraints)) as MeasureResult
            }
        }
}
