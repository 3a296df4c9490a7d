package run

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.WearableListenerService
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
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
 * no NAME the values themselves; `d:` double as well), `enter:X` (a field's editor action, as its keyboard key),
 * `click:ID#N` (the Nth view with that id), `result:ok|canceled key=value ... uri=FILE` (answers the system screen
 * that waits to hand back a result), `camera` (the camera hands each bound frame analysis a frame).
 *
 * A finished activity hands its result to the one that opened it, which shows again. An intent that names no
 * activity of the app is a system screen: the run prints what it asks, answers a permission request as "Allow"
 * and leaves any other waiting for `result:`.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppRunner(private val start: String, private val listener: String? = null) {
    private lateinit var activity: Activity

    /** An open activity: its controller, the intent and request code it was started with, and its opener. */
    private class Opened(val controller: ActivityController<Activity>, val intent: Intent, val requestCode: Int, val opener: Activity?)

    /** The open activities, the one shown last. */
    private val opened = mutableListOf<Opened>()

    /** A system screen that waits to hand back a result: the activity that asked and its request. */
    private var asked: Pair<Activity, Intent>? = null

    /** The file that the last share handed to the system (as if saved there, for a later `uri=shared`). */
    private var shared: Uri? = null

    @Test
    fun run() {
        show(launch(Intent(RuntimeEnvironment.getApplication(), Class.forName(start))))
        for (step in System.getProperty("steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("\n>> $step")
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "click" -> click(arg)
                "type" -> arg.split('=', limit = 2).let { type(it[0], it.getOrElse(1) { "" }) }
                "enter" -> field(arg)!!.let { it.onEditorAction(it.imeOptions and EditorInfo.IME_MASK_ACTION) }
                "result" -> result(arg)
                "camera" -> com.ralvotia.calory.camera(activity) // what the frame shows is the ML Kit stand-in's input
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
        open(intent, -1)
        return follow()
    }

    /** Lets time pass (on the clock and, for coroutine delays, a little in real time too), moves on to each
     *  activity that the current one starts and back to the opener of one that finishes. */
    private fun follow(): Activity {
        var quiet = 0
        while (quiet < 15) {
            settle(Duration.ofSeconds(1))
            activity = opened.last().controller.get() // a recreated screen (a theme change) is the controller's new one
            val next = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).nextStartedActivity // the same start, on the list of plain starts
            when {
                next != null -> open(next.intent, next.requestCode).also { quiet = 0 }
                activity.isFinishing && opened.size > 1 -> close().also { quiet = 0 }
                else -> quiet++.also { Thread.sleep(100) }
            }
            // finished activities under the one shown are gone
            opened.dropLast(1).filter { it.controller.get().isFinishing }.forEach { it.controller.destroy(); opened.remove(it) }
        }
        return activity
    }

    /** Starts an activity of the app over the one shown; an intent that names none is a system screen. */
    private fun open(intent: Intent, requestCode: Int) {
        val type = intent.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
        if (type == null || !Activity::class.java.isAssignableFrom(type)) return system(intent, requestCode)
        val opener = opened.lastOrNull()?.controller?.apply { pause().stop() }?.get()
        val controller = Robolectric.buildActivity(type as Class<Activity>, intent)
        opened.add(Opened(controller, intent, requestCode, opener))
        activity = controller.setup().get()
    }

    /** The shown activity has finished: its opener shows again and, if it asked for one, receives its result. */
    private fun close() {
        val done = opened.removeAt(opened.size - 1)
        val back = opened.last()
        done.controller.pause()
        back.controller.restart()
        activity = back.controller.get()
        if (done.requestCode >= 0 && done.opener === activity) {
            shadowOf(activity).receiveResult(done.intent, shadowOf(done.controller.get()).resultCode, shadowOf(done.controller.get()).resultIntent)
        }
        back.controller.resume()
        done.controller.stop().destroy()
    }

    /** A screen of the system or another app: prints what is asked; a permission request is answered as the
     *  user's "Allow" (granted, with the result the system hands back), another request waits for `result:`. */
    private fun system(intent: Intent, requestCode: Int) {
        println("\n== system: ${describe(intent)}")
        (intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent).getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let { shared = it }
        if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
            val names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(*names)
            // the grant is recorded on the package too (its requested permissions' flags), where Health Connect's client reads it
            val requested = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
            names.filter { it in requested }.forEach { app.packageManager.grantRuntimePermission(app.packageName, it, android.os.Process.myUserHandle()) }
            println("  allowed ${names.joinToString()}")
            // the screen covers the opener, which gets the answer and resumes when it goes
            val opener = opened.last().controller.pause()
            settle(Duration.ofSeconds(1)) // the user reads it before tapping Allow: the app is in the background meanwhile
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_GRANTED }))
            opener.resume()
        } else if (requestCode >= 0) {
            asked = activity to intent
        }
    }

    private fun describe(intent: Intent): String = listOfNotNull(intent.action, intent.data, intent.type).joinToString(" ") +
        (intent.extras?.let { b ->
            " {" + b.keySet().joinToString(", ") { key ->
                "$key=" + when (val v = b.get(key)) {
                    is Intent -> describe(v)
                    is Array<*> -> v.contentToString()
                    else -> v.toString()
                }
            } + "}"
        } ?: "")

    /** Answers the waiting system screen: `ok` or `canceled`, with extras typed as for `start` and `uri=` the data:
     *  a uri, `shared` the file that the last share handed out, or a file, handed over as the app's file provider's
     *  uri for a copy in the app's cache (as a picker's). */
    private fun result(arg: String) {
        val (opener, request) = asked ?: error("no system screen waits for a result")
        asked = null
        val parts = arg.trim().split(Regex("\\s+"))
        val data = Intent()
        for ((key, v) in parts.drop(1).map { it.split('=', limit = 2) }) {
            if (key == "uri") data.data = uri(v) else put(data, key, v)
        }
        shadowOf(opener).receiveResult(request, if (parts[0] == "ok") Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
    }

    private fun uri(v: String): Uri {
        if (v == "shared") return shared ?: error("nothing was shared")
        if (':' in v) return Uri.parse(v)
        val app = RuntimeEnvironment.getApplication()
        val copy = File(app.cacheDir, File(v).name).also { File(v).copyTo(it, overwrite = true) }
        val authority = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            .first { androidx.core.content.FileProvider::class.java.isAssignableFrom(Class.forName(it.name)) }.authority
        return androidx.core.content.FileProvider.getUriForFile(app, authority, copy)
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
            put(intent, key, value)
        }
        return intent
    }

    private fun put(intent: Intent, key: String, value: String) {
        when {
            value.startsWith("i:") -> intent.putExtra(key, value.substring(2).toInt())
            value.startsWith("l:") -> intent.putExtra(key, value.substring(2).toLong())
            value.startsWith("b:") -> intent.putExtra(key, value.substring(2).toBoolean())
            else -> intent.putExtra(key, value)
        }
    }

    private fun roots(): List<View> =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.reversed().mapNotNull { it.window?.decorView } +
            listOfNotNull(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView)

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

    /** An id of the app's, else of the system's (a picker's `toggle_mode`, `input_hour`). */
    private fun idOf(name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)
        .takeIf { it != 0 } ?: activity.resources.getIdentifier(name, "id", "android")

    private fun clickables() = nodes(merged = false).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }.toList()

    /** A view by id name (`ID#N` the Nth of several with that id), else a text view showing the text. */
    private fun view(target: String): View? {
        val nth = Regex("(\\w+)#(\\d+)").matchEntire(target)?.takeIf { idOf(it.groupValues[1]) != 0 }
        if (nth != null) return allViews().filter { it.id == idOf(nth.groupValues[1]) }.elementAtOrNull(nth.groupValues[2].toInt())
        val byId = idOf(target).takeIf { it != 0 }?.let { id -> allViews().filter { it.id == id }.preferOnScreen() }
        return byId ?: allViews().filter { it is TextView && it.text.toString() == target }.preferOnScreen()
    }

    /** A list lays out only the rows on screen: scrolls each list through its rows until one shows the target
     *  (a RecyclerView's view; a Compose list, through its scroll-to-index action, to its row's node). */
    private fun scrollTo(target: String): View? {
        for (list in allViews().filterIsInstance<RecyclerView>().toList()) {
            for (row in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(row)
                settle(Duration.ofMillis(200))
                view(target)?.let { return it }
            }
        }
        for (list in nodes(merged = false).filter { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.toList()) {
            var row = 0
            while (runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(row++) }.getOrDefault(false)) { // past the last row it refuses
                settle(Duration.ofMillis(200))
                if (node(target) != null) return null
            }
        }
        return null
    }

    private fun click(target: String) {
        if (target.startsWith("#")) return clickables()[target.substring(1).toInt()].config[SemanticsActions.OnClick].action!!.invoke().let { }
        val byText = view(target) ?: if (node(target) == null) scrollTo(target) else null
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
        (node(target) ?: error("nothing to click: $target")).config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun node(target: String) =
        nodes(merged = true).firstOrNull { n -> n.texts().any { it == target } && n.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: nodes(merged = true).firstOrNull { n -> n.texts().any { it.contains(target) } && n.config.getOrNull(SemanticsActions.OnClick) != null }

    /** A swipe as a pager takes it: a swipe to the left turns to the next page (the pager's page action). */
    private fun swipe(direction: String) {
        val action = mapOf("left" to SemanticsActions.PageRight, "right" to SemanticsActions.PageLeft,
            "up" to SemanticsActions.PageDown, "down" to SemanticsActions.PageUp)[direction] ?: error("swipe:left|right|up|down")
        val node = nodes(merged = false).firstOrNull { it.config.getOrNull(action) != null } ?: error("nothing to swipe $direction")
        node.config[action].action!!.invoke()
    }

    private fun field(target: String): EditText? =
        idOf(target).takeIf { it != 0 }?.let { id -> allViews().filter { it.id == id }.preferOnScreen() as? EditText }
            ?: allViews().filterIsInstance<EditText>().filter { it.text.toString() == target || it.hint?.toString() == target }.preferOnScreen()

    /**
     * Types into a field, focused first as a tap focuses it (the field that had the focus loses it); the value goes in
     * as a keyboard enters it, through the field's filters (a number field keeps its digits).
     */
    private fun type(target: String, value: String) {
        val field = field(target)
        if (field != null) {
            field.requestFocus()
            field.text.replace(0, field.text.length, value)
            return
        }
        val node = nodes(merged = true).firstOrNull { n -> n.texts().any { it == target || it.contains(target) } && n.config.getOrNull(SemanticsActions.SetText) != null }
            ?: nodes(merged = true).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: error("no field: $target")
        node.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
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
