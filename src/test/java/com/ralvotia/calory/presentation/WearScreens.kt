package com.ralvotia.calory.presentation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.ralvotia.calory.presentation.activity.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Reads the Compose screen of a test's activity and clicks on it, as the user would. */
object WearScreens {
    private val opened = ArrayList<org.robolectric.android.controller.ActivityController<MainActivity>>()

    /** Opens the watch's main screen and lets it settle. */
    fun open(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).also { opened.add(it) }.setup().get().also { settle(2000, it) }

    /**
     * Leaves the screens a test opened, as the user does, and runs what is left on the main looper: Compose's
     * main dispatcher posts once and waits for that post to run, so a post dropped with the test's looper would
     * stall Compose in the next test.
     */
    fun closeAll() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Lets the given time pass on the main looper and in real time, as coroutine delays run on a
     * background clock and then post back to the main thread. After each step Compose measures and
     * places what changed, as a device's next frame does (Robolectric draws no frames).
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    fun settle(millis: Long = 1000, activity: Activity? = null) {
        var left = millis
        while (left > 0) {
            val step = minOf(left, 100L)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            activity?.let { a -> roots(a).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() } }
            left -= step
        }
    }

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    private fun roots(activity: Activity) =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
            .flatMap { views(it).toList() }

    private fun nodes(activity: Activity): List<SemanticsNode> =
        roots(activity).filterIsInstance<ViewRootForTest>().flatMap { root ->
                generateSequence(listOf(root.semanticsOwner.rootSemanticsNode)) { level ->
                    level.flatMap { it.children }.takeIf { it.isNotEmpty() }
                }.flatten().toList()
            }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** The texts that the screen shows, top to bottom. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { it.texts() }

    /** Swipes the home pager to its next page, as the user does (the pager's page action). */
    fun swipe(activity: Activity) {
        nodes(activity).first { it.config.getOrNull(SemanticsActions.PageRight) != null }.config[SemanticsActions.PageRight].action!!.invoke()
        settle(1000, activity)
    }

    /** The back gesture: the open dialog first, then the screen. */
    fun back(activity: Activity) {
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        settle(1000, activity)
    }

    /** Clicks the first clickable element showing the text, or the Nth clickable element for "#N". */
    fun click(activity: Activity, text: String) {
        val clickable = nodes(activity).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        val node = (if (text.startsWith("#")) clickable.getOrNull(text.substring(1).toInt()) else clickable.firstOrNull { n -> n.texts().any { it.contains(text) } })
            ?: error("nothing to click: $text in ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1000, activity)
    }
}
