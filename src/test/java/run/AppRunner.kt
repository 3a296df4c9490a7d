package run

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.WearableListenerService
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The start command (README): starts an app under Robolectric from its start activity, prints what the screen
 * shows and follows the steps given on the command line, playing the user's part.
 *
 *   mvn test -Dtest=PhoneApp|WearApp -Dsteps="click:Save;type:name=Apple;back;start:a.b.C key=value"
 *
 * PhoneApp and WearApp start the app; the robolectric.properties of their package names its Application.
 *
 * Steps, separated by ';': `click:X` (a view id name, else a text shown), `type:X=VALUE` (a field by id name,
 * else by its text or label), `back`, `wait:MILLIS`, `start:CLASS key=value ...` (extras: `i:` int, `l:` long,
 * `b:` boolean, else a string), `click:#N` (the Nth clickable element, as `button #N` shows one with no text),
 * `swipe:left|right|up|down` (a swipe across a pager: its page action, left for the next page),
 * `phone:NAME key=value ...` (plays the phone: hands the app's data listener
 * service a data item on /data holding the map NAME, or a list of that one map if NAME ends in `[]`, or with
 * no NAME the values themselves; `d:` double as well).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppRunner(private val start: String, private val listener: String? = null) {
    private lateinit var activity: Activity

    @Test
    fun run() {
        show(launch(Intent(RuntimeEnvironment.getApplication(), Class.forName(start))))
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("\n>> $step")
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "click" -> click(arg)
                "type" -> arg.split('=', limit = 2).let { type(it[0], it.getOrElse(1) { "" }) }
                "back" -> activity.onBackPressed()
                "wait" -> settle(Duration.ofMillis(arg.toLong()))
                "start" -> activity.startActivity(startIntent(arg))
                "phone" -> phone(arg)
                "swipe" -> swipe(arg)
                else -> error("unknown step $step")
            }
            show(follow())
        }
    }

    private fun launch(intent: Intent): Activity {
        activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        return follow()
    }

    /** Lets time pass (on the clock and, for coroutine delays, a little in real time too) and moves on to each
     *  activity that the current one starts. */
    private fun follow(): Activity {
        var quiet = 0
        while (quiet < 15) {
            settle(Duration.ofSeconds(1))
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next == null) {
                quiet++
                Thread.sleep(100)
                continue
            }
            quiet = 0
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        return activity
    }

    /** Lets time pass in steps; after each, Compose measures and places what changed and scrolling views
     *  move on, as a device's next frame does (Robolectric draws no frames, and Compose lays out in its draw pass). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun settle(time: Duration) {
        var left = time.toMillis()
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(left, 100L)))
            allViews().filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            // a frame's draw pass moves the views that scroll (a pager turning to its page)
            allViews().toList().forEach { it.computeScroll() }
            left -= 100
        }
    }

    private fun value(v: String): Any = when {
        v.startsWith("i:") -> v.substring(2).toInt()
        v.startsWith("l:") -> v.substring(2).toLong()
        v.startsWith("b:") -> v.substring(2).toBoolean()
        v.startsWith("d:") -> v.substring(2).toDouble()
        else -> v
    }

    private fun phone(arg: String) {
        val parts = arg.trim().split(Regex("\\s+"))
        val name = parts[0].takeUnless { '=' in it }
        val values = DataMap()
        for ((key, v) in parts.drop(if (name == null) 0 else 1).map { it.split('=', limit = 2) }) {
            when (val x = value(v)) {
                is Int -> values.putInt(key, x)
                is Long -> values.putLong(key, x)
                is Boolean -> values.putBoolean(key, x)
                is Double -> values.putDouble(key, x)
                else -> values.putString(key, x as String)
            }
        }
        val map = when {
            name == null -> values
            name.endsWith("[]") -> DataMap().apply { putDataMapArrayList(name.removeSuffix("[]"), arrayListOf(values)) }
            else -> DataMap().apply { putDataMap(name, values) }
        }
        val service = Robolectric.buildService(Class.forName(listener!!) as Class<WearableListenerService>).create().get()
        service.onDataChanged(PhoneEvents.of(map))
    }

    private fun startIntent(arg: String): Intent {
        val parts = arg.trim().split(Regex("\\s+"))
        val intent = Intent(activity, Class.forName(parts[0]))
        for (extra in parts.drop(1)) {
            val (key, value) = extra.split('=', limit = 2)
            when {
                value.startsWith("i:") -> intent.putExtra(key, value.substring(2).toInt())
                value.startsWith("l:") -> intent.putExtra(key, value.substring(2).toLong())
                value.startsWith("b:") -> intent.putExtra(key, value.substring(2).toBoolean())
                else -> intent.putExtra(key, value)
            }
        }
        return intent
    }

    private fun roots(): List<View> =
        listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)

    private fun views(root: View = activity.window.decorView): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** Of several matching views, one on screen first (a pager's other pages lie outside its bounds). */
    private fun <T : View> Sequence<T>.preferOnScreen(): T? = firstOrNull { it.getGlobalVisibleRect(android.graphics.Rect()) } ?: firstOrNull()

    private fun allViews() = roots().asSequence().flatMap { views(it) }.filter { it.isShown }

    private fun nodes(merged: Boolean): Sequence<SemanticsNode> = allViews().filterIsInstance<ViewRootForTest>().flatMap { root ->
        val top = if (merged) root.semanticsOwner.rootSemanticsNode else root.semanticsOwner.unmergedRootSemanticsNode
        generateSequence(listOf(top)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    private fun idOf(name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)

    private fun clickables() = nodes(merged = false).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.toList()

    private fun click(target: String) {
        if (target.startsWith("#")) return clickables()[target.substring(1).toInt()].config[SemanticsActions.OnClick].action!!.invoke().let { }
        val byId = idOf(target).takeIf { it != 0 }?.let { id -> allViews().filter { it.id == id }.preferOnScreen() }
        val byText = byId ?: allViews().filter { it is TextView && it.text.toString() == target }.preferOnScreen()
        if (byText != null) {
            // a row of a list (a dialog's choices): the list's item click, as a tap on the row
            generateSequence(byText) { it.parent as? View }.zipWithNext().firstOrNull { it.second is android.widget.AdapterView<*> }?.let { (row, list) ->
                (list as android.widget.AdapterView<*>).let { it.performItemClick(row, it.getPositionForView(row), 0) }
                return
            }
            var view: View? = byText
            while (view != null && !view.isClickable) view = view.parent as? View
            (view ?: byText).performClick()
            return
        }
        val node = nodes(merged = true).firstOrNull { n -> n.texts().any { it == target } && n.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: nodes(merged = true).firstOrNull { n -> n.texts().any { it.contains(target) } && n.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: error("nothing to click: $target")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** A swipe as a pager takes it: a swipe to the left turns to the next page (the pager's page action). */
    private fun swipe(direction: String) {
        val action = mapOf("left" to SemanticsActions.PageRight, "right" to SemanticsActions.PageLeft,
            "up" to SemanticsActions.PageDown, "down" to SemanticsActions.PageUp)[direction] ?: error("swipe:left|right|up|down")
        val node = nodes(merged = false).firstOrNull { it.config.getOrNull(action) != null } ?: error("nothing to swipe $direction")
        node.config[action].action!!.invoke()
    }

    private fun type(target: String, value: String) {
        val field = idOf(target).takeIf { it != 0 }?.let { id -> allViews().filter { it.id == id }.preferOnScreen() as? EditText }
            ?: allViews().filterIsInstance<EditText>().filter { it.text.toString() == target || it.hint?.toString() == target }.preferOnScreen()
        if (field != null) {
            field.setText(value)
            return
        }
        val node = nodes(merged = true).firstOrNull { n -> n.texts().any { it == target || it.contains(target) } && n.config.getOrNull(SemanticsActions.SetText) != null }
            ?: nodes(merged = true).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: error("no field: $target")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }

    private fun show(shown: Activity) {
        println("\n== ${shown.javaClass.name}" + (if (shown.isFinishing) " (finishing)" else ""))
        for (view in allViews()) {
            val id = idName(view)?.let { "#$it" } ?: ""
            val line = when (view) {
                is EditText -> "field$id \"${view.text}\"" + (view.hint?.let { " hint \"$it\"" } ?: "")
                is CompoundButton -> "${view.javaClass.simpleName}$id \"${view.text}\" " + (if (view.isChecked) "on" else "off")
                is TextView -> if (view.text.isNullOrEmpty()) null else "text$id \"${view.text}\""
                else -> null
            }
            if (line != null) println("  $line")
        }
        for (node in nodes(merged = false)) {
            val texts = node.texts().filter { it.isNotBlank() }
            val n = clickables().indexOfFirst { it.id == node.id }
            if (texts.isEmpty() && n >= 0) println("  button #$n")
            if (texts.isEmpty()) continue
            val kind = when {
                node.config.getOrNull(SemanticsActions.SetText) != null -> "field"
                node.config.getOrNull(SemanticsActions.OnClick) != null -> "button"
                else -> "text"
            }
            println("  $kind " + texts.joinToString(" | ") { "\"$it\"" })
        }
        ShadowToast.getTextOfLatestToast()?.let { println("  toast \"$it\"") }
    }
}
