/*
 * Builds the history screen as a Compose function object, and its mode picks one of two paths. Any
 * mode other than 0 renders the app theme around a remembered mode-0 instance and hands a finish
 * action to the back-press handler. Mode 0 gets the HistoryViewModel through a factory and stores
 * it on the activity. It then measures the window against size classes, loads a native ad when ads
 * are enabled, and passes everything to the history screen. The activity is the shared state: it
 * supplies the application and window metrics and receives the view model.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.history

import androidx.compose.runtime.ComposerImpl as ComposerImpl2
import androidx.compose.runtime.Composer as Composer2
import an.Sizes

import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Log

import androidx.lifecycle.HasDefaultViewModelProviderFactory

import c8.AdsConfig

import app.calory.daily.HistoryViewModel
import app.calory.daily.ViewModelFactory

import com.android.billingclient.api.j0_2
import com.ralvotia.calory.jetpack.activity.history.HistoryJetpackActivity

import app.dispatch2.CompositionLocals
import app.dispatch2.ConfigurationLocals

import g0.d_2 as AppTheme

import coroutines.WindowBoundsHelper

import androidx.lifecycle.viewmodel.CreationExtras.Empty as EmptyCreationExtras

import java.lang.reflect.InvocationTargetException

import k6.ViewModelStoreOwners

import lf.ComposableLambdas

import text.field.actions.SizeClassCompanion

import u1.WindowHeightClass
import u1.WindowWidthClass

import unnamed.AdPlacement

import androidx.compose.ui.unit.Density as Density2
import app.motion2.DpSizes

import x7.BackPressHandler

/**
 * The mode is fixed at construction: 0 renders the screen body, and any other value renders the
 * themed wrapper that contains a mode-0 instance.
 */
class HistoryScreenContent(val activity: HistoryJetpackActivity, val mode: Int) : (Composer2, Int) -> Unit {
    override fun invoke(composer: Composer2, changed: Int) {
        when (mode) {
            0 -> {
                // The changed flags masked with 11 equal 2 when no argument changed. If the
                // composer is also skipping, the previous output is kept and the body does not run
                // again.
                if ((changed and 11) == 2) {
                    val activity2 = composer as ComposerImpl2
                    if (activity2.isSkipping()) {
                        activity2.skipToGroupEnd()
                        return
                    }
                }
                // 1. Initialize the Factory (not the ViewModel directly)
                val factory = ViewModelFactory(activity.getCaloryApplication())

                // 2. Load the ViewModel from the current ViewModelStoreOwner
                val composerImpl = composer as ComposerImpl2
                // Each startReplaceableGroup must be closed by a matching endReplaceableGroup
                // before the next group opens. The numeric key identifies this group across
                // recompositions.
                composerImpl.startReplaceableGroup(1729797275)
                // Without an owner, checkNotNull throws IllegalStateException with this message,
                // so the screen cannot compose outside an owner.
                val owner = checkNotNull(ViewModelStoreOwners.current(composerImpl)) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                }
                // Owners that have a default factory supply their own creation extras; any other
                // owner gets empty extras.
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyCreationExtras
                // The result is cast to HistoryViewModel, so any other type would throw
                // ClassCastException here.
                val viewModel = j0_2.C(HistoryViewModel::class.java, owner, factory, extras, composerImpl) as HistoryViewModel
                composerImpl.endReplaceableGroup()

                // Goes through the historyViewModel extension, which writes the activity's
                // historyState. The activity then holds the same instance the screen uses.
                activity.historyViewModel = viewModel

                // Size classes of the current window; the result is not used further
                composerImpl.startReplaceableGroup(866044206)
                // The value is dropped, but reading the local makes this composition run again
                // when the local changes, so the bounds are recomputed.
                composerImpl.consume(ConfigurationLocals.localConfiguration)
                val density = composerImpl.consume(CompositionLocals.localDensity) as Density2
                val sdkInt = Build.VERSION.SDK_INT
                // The bounds source depends on the API level. API 30 and up reads the current
                // window metrics, 29 uses reflection, 28 uses WindowBoundsHelper, and older levels
                // use the display size.
                val bounds: Rect = if (sdkInt >= 30) {
                    activity.windowManager.currentWindowMetrics.bounds
                } else if (sdkInt >= 29) {
                    val configuration = activity.resources.configuration
                    // The window bounds are only reachable through reflection on API 29
                    try {
                        val declaredField = Configuration::class.java.getDeclaredField("windowConfiguration")
                        declaredField.isAccessible = true
                        val windowConfiguration = declaredField.get(configuration)
                        val windowBounds = windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration)
                        // The Rect copy constructor gives a separate object, so later edits do not
                        // touch the Rect held by the configuration.
                        Rect(windowBounds as Rect)
                    } catch (e: NoSuchFieldException) {
                        // Each of the four reflection failures logs a warning and falls back to
                        // WindowBoundsHelper, so API 29 always yields bounds.
                        Log.w("h", e)
                        WindowBoundsHelper.computeBounds(activity)
                    } catch (e: NoSuchMethodException) {
                        Log.w("h", e)
                        WindowBoundsHelper.computeBounds(activity)
                    } catch (e: IllegalAccessException) {
                        Log.w("h", e)
                        WindowBoundsHelper.computeBounds(activity)
                    } catch (e: InvocationTargetException) {
                        Log.w("h", e)
                        WindowBoundsHelper.computeBounds(activity)
                    }
                } else if (sdkInt >= 28) {
                    WindowBoundsHelper.computeBounds(activity)
                } else {
                    // getRectSize can report an area without the navigation bar, so the code below
                    // may widen it again.
                    val displayBounds = Rect()
                    val defaultDisplay = activity.windowManager.defaultDisplay
                    defaultDisplay.getRectSize(displayBounds)
                    // In multi-window mode the reported size is used as it is.
                    if (!activity.isInMultiWindowMode) {
                        // Add the navigation bar back when it is outside the reported area
                        val point = Point()
                        defaultDisplay.getRealSize(point)
                        val resources = activity.resources
                        // getIdentifier returns 0 when the dimension is missing, and then the bar
                        // counts as 0 pixels.
                        val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        val dimensionPixelSize = if (identifier > 0) {
                            resources.getDimensionPixelSize(identifier)
                        } else {
                            0
                        }
                        // For example, a bottom of 1794 plus a 126-pixel bar gives 1920. If the
                        // real height is 1920, the bar sits at the bottom and the bottom is
                        // extended. Otherwise the same test runs on the right edge, and if neither
                        // edge matches the bounds stay as reported.
                        val extendedBottom = displayBounds.bottom + dimensionPixelSize
                        if (extendedBottom == point.y) {
                            displayBounds.bottom = extendedBottom
                        } else {
                            val extendedRight = displayBounds.right + dimensionPixelSize
                            if (extendedRight == point.x) {
                                displayBounds.right = extendedRight
                            }
                        }
                    }
                    displayBounds
                }
                val rect = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom)
                val left = rect.left.toFloat()
                val top = rect.top.toFloat()
                // The pixel width and height are converted to dp by the current density. For
                // example, 1080 by 1920 px at density 2.625 becomes about 411 by 731 dp.
                val windowSize = density.toDpSize(Sizes.of(rect.right - left, rect.bottom - top))
                val widthClasses: Set<Any> = when (WindowWidthClass.companion.kind) {
                    6 -> WindowHeightClass.defaultClasses
                    else -> WindowWidthClass.defaultClasses
                }
                val heightClasses: Set<Any> = when (WindowHeightClass.companion.kind) {
                    6 -> WindowHeightClass.defaultClasses
                    else -> WindowWidthClass.defaultClasses
                }
                val width = DpSizes.width(windowSize)
                // require throws IllegalArgumentException, so a negative width or an empty class
                // set stops composition.
                require(width.compareTo(0f) >= 0) { "Width must not be negative" }
                require(widthClasses.isNotEmpty()) { "Must support at least one size class" }
                val widthClassList = WindowWidthClass.orderedClasses
                // The loop walks orderedClasses and stops at the first class that is in the
                // supported set and whose breakpoint the width reaches. When no class qualifies,
                // it runs to the end.
                for (index in 0 until widthClassList.size) {
                    val value = (widthClassList[index] as WindowWidthClass).value
                    if (widthClasses.contains(WindowWidthClass(value)) &&
                        width.compareTo(SizeClassCompanion.widthBreakpoint(value)) >= 0
                    ) {
                        break
                    }
                }
                val height = DpSizes.height(windowSize)
                require(height.compareTo(0f) >= 0) { "Width must not be negative" }
                require(heightClasses.isNotEmpty()) { "Must support at least one size class" }
                val heightClassList = WindowHeightClass.orderedClasses
                // Same search for height, using the height breakpoints and the height class set.
                for (index in 0 until heightClassList.size) {
                    val value = (heightClassList[index] as WindowHeightClass).value
                    if (heightClasses.contains(WindowHeightClass(value)) &&
                        height.compareTo(SizeClassCompanion.heightBreakpoint(value)) >= 0
                    ) {
                        break
                    }
                }
                composerImpl.endReplaceableGroup()

                composerImpl.startReplaceableGroup(-1260657831)
                // When ads are disabled, nativeAd is null and the screen receives null.
                val nativeAd = if (AdsConfig.isEnabled()) {
                    j0_2.v(activity.getCaloryApplication(), AdsConfig.adUnitId(AdPlacement.HISTORY_NATIVE), composerImpl)
                } else {
                    null
                }
                composerImpl.endReplaceableGroup()

                // The close callback is a HistoryFinishAction, so closing from the screen finishes
                // the activity with the same animation as a back press.
                HistoryJetpackContent(null, activity.getCaloryApplication(), activity, viewModel, nativeAd, HistoryFinishAction(activity, 0), composerImpl, 37440, 1)
            }
            else -> {
                if ((changed and 11) == 2) {
                    val activity2 = composer as ComposerImpl2
                    if (activity2.isSkipping()) {
                        activity2.skipToGroupEnd()
                        return
                    }
                }
                // The mode-0 content is remembered under a fixed key, so the same lambda instance
                // is reused across recompositions instead of being rebuilt.
                AppTheme.render(ComposableLambdas.remember(composer, -501845720, HistoryScreenContent(activity, 0)), composer, 6)
                // Passes a HistoryFinishAction to BackPressHandler.register, so the same
                // finish-and-animate step serves as that callback.
                BackPressHandler.register(false, HistoryFinishAction(activity, 1), composer, 0, 1)
            }
        }
    }
}

/**
 * Reads the composer's skipping flag, which the early-return checks above rely on.
 */
private fun ComposerImpl2.isSkipping() = skipping

/**
 * Gives the application object from getAppData. It feeds the view model factory, the ad loader and
 * the screen.
 */
private fun HistoryJetpackActivity.getCaloryApplication(): com.ralvotia.calory.utils.CaloryApplication = getAppData()

/** The screen's view model, which the activity keeps as its history state. */
private var HistoryJetpackActivity.historyViewModel: HistoryViewModel
    get() = historyState
    set(value) { historyState = value }

/**
 * Delegates to AppTheme.AppTheme with the same content, composer and flags.
 */
private fun g0.d_2.render(content: Any, composer: Composer2, changed: Int) = AppTheme.AppTheme(content, composer, changed)

/** The history screen itself ([HistoryScreenKt.HistoryScreen]) with its native ad. */
private fun HistoryJetpackContent(
    modifier: androidx.compose.ui.Modifier?, application: com.ralvotia.calory.utils.CaloryApplication,
    activity: HistoryJetpackActivity, viewModel: HistoryViewModel, nativeAd: com.google.android.gms.ads.nativead.NativeAd?,
    onClose: () -> Unit, composer: Composer2, changed: Int, defaults: Int
) = HistoryScreenKt.HistoryScreen(modifier, application, activity, viewModel, nativeAd, onClose, composer, changed, defaults)

/**
 * Converts a pixel size to a dp size with this density.
 */
private fun Density2.toDpSize(size: androidx.compose.ui.geometry.Size): androidx.compose.ui.unit.DpSize = with(this) { size.toDpSize() }
