/*
 * Exercises the custom-food screens: a food is added through the form, listed and exported with a
 * share intent, and a food file is imported and the imported food edited. Screens started for a
 * result are built from the list's recorded intent. Their result code and intent are passed back
 * with receiveResult, standing in for the system delivering the result. Stored state is checked
 * through AppStore.getActiveMyFoods after each save, and waitFor covers the loads and saves that
 * run off the main thread.
 */
package com.ralvotia.calory.activity.myfoods

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.calory.util.AppStore
import app.data.StoragePaths
import app.share.FileProvider
import com.ralvotia.calory.R
import com.ralvotia.calory.model.myfood.MyFood
import com.ralvotia.calory.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyFoodTest {
    private val app get() = RuntimeEnvironment.getApplication() as CaloryApplication

    /** AndroidX's FileProvider keeps the folders it maps in a static cache; each test here has new folders. */
    @Before
    fun forgetFileProviderFolders() {
        // The field is private, so it is reached by reflection and made accessible before the
        // static map is cleared.
        val cache = androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
        cache.isAccessible = true
        (cache.get(null) as HashMap<*, *>).clear()
    }

    /** Lets the main looper run until [done] holds (the foods load and save on a worker thread). */
    private fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds of 100 ms looper time and 20 ms real sleep. It returns quietly when the
        // rounds run out, leaving the following assertion to fail.
        for (i in 1..100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun aCustomFoodIsAddedListedAndShared() {
        val list = Robolectric.buildActivity(MyFoodActivity::class.java).setup().get()
        // The no-results text marks that the empty list has finished loading.
        waitFor { texts(list.window.decorView).contains(app.getString(R.string.str_no_results)) }
        // with no foods the plus button opens the form
        list.findViewById<View>(R.id.relative_plus).performClick()
        // The request intent is kept so the form's result can be handed back to the list later.
        val addRequest = shadowOf(list).nextStartedActivityForResult.intent
        val add = Robolectric.buildActivity(AddCustomMyFoodActivity::class.java, addRequest).setup().get()
        // The calories label confirms that the form's fields are on screen.
        assertTrue(texts(add.window.decorView).contains("Calories (kcal):"))
        add.findViewById<EditText>(R.id.edt_name).setText("Oat bar")
        add.findViewById<EditText>(R.id.edt_servingSize).setText("one bar")
        add.findViewById<EditText>(R.id.edt_quantity).setText("1")
        add.findViewById<EditText>(R.id.edt_calory).setText("180")
        add.findViewById<EditText>(R.id.edt_protein).setText("6")
        // a serving size that is not an amount and a unit is refused
        add.findViewById<View>(R.id.txt_save).performClick()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertFalse(add.isFinishing)
        // "1 bar" gives both an amount and a unit, so this save goes through and the form finishes
        // once the worker thread is done.
        add.findViewById<EditText>(R.id.edt_servingSize).setText("1 bar")
        add.findViewById<View>(R.id.txt_save).performClick()
        waitFor { add.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(add).resultCode)
        // single throws unless exactly one active food is stored.
        val stored = AppStore.getActiveMyFoods().single()
        // The name, energy and protein (stored as doubles), the serving size text and the source
        // type are checked in one string; the quantity is not part of it.
        assertEquals("Oat bar 180.0 6.0 1 bar 7", "${stored.food_name} ${stored.field_energy} ${stored.field_protein} ${stored.servingSize} ${stored.foodSourceType}")
        // Hands the form's result to the list as if the system returned it, which lets the list
        // show the new food.
        shadowOf(list).receiveResult(addRequest, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        waitFor { texts(list.window.decorView).contains("Oat bar") }
        assertTrue(texts(list.window.decorView).containsAll(listOf("Oat bar", "(1 bar)", "180kcal")))

        // share from the menu turns on selection; select all, then the share button exports them
        list.onMenuItemClick(RoboMenuItem(R.id.action_share))
        list.findViewById<View>(R.id.txt_selectAll).performClick()
        list.findViewById<View>(R.id.relative_plus).performClick()
        // In selection mode the plus button starts the share instead of the form.
        val share = shadowOf(list).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_SEND, share.action)
        // Reads the shared file back through the content resolver from the URI in EXTRA_STREAM.
        // Each !! fails the test if the extra or the stream is missing.
        val file = app.contentResolver.openInputStream(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.bufferedReader().readText()
        // Parsing the export with MyFood's own reader makes this a round-trip check of the file
        // format.
        assertEquals(listOf("Oat bar"), MyFood.preparedMyFoodArrayFromJson(file).map { it.food_name })
    }

    @Test
    fun aFoodFileIsImportedAndSaved() {
        // a file as the share above writes it
        val food = MyFood()
        // Built by hand with the same kind of fields and source type value that the add test
        // stores.
        food.food_name = "Rye bread"
        food.servingSize = "1 slice"
        food.servingSize_qty = 1.0
        food.field_energy = 80.0
        food.foodSourceType = 7
        food.uniqueId = "rye-1"
        // The file's extension is StoragePaths.appFolderName.
        val file = File(app.cacheDir, "export." + StoragePaths.appFolderName)
        file.writeText(MyFood.preparedExportMyFoodData(arrayListOf(food)).toString())

        val list = Robolectric.buildActivity(MyFoodActivity::class.java).setup().get()
        list.onMenuItemClick(RoboMenuItem(R.id.action_import))
        val pick = shadowOf(list).nextStartedActivityForResult.intent
        // Stands in for the file picker: a successful result whose data is a URI for the written
        // file.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, Intent().setData(FileProvider.d(app, file)))
        // The list answers the picked file by starting the import screen for a result.
        val importIntent = shadowOf(list).nextStartedActivityForResult.intent
        val import = Robolectric.buildActivity(ImportMyFoodActivity::class.java, importIntent).setup().get()
        waitFor { texts(import.window.decorView).contains("Rye bread") }
        // Along with the "New foods" heading, the row shows the serving size in brackets and the
        // energy followed by kcal, as the main list does.
        assertTrue(texts(import.window.decorView).containsAll(listOf("New foods", "Rye bread", "(1 slice)", "80kcal")))
        import.findViewById<View>(R.id.txt_save).performClick()
        waitFor { import.isFinishing }
        assertTrue(import.isFinishing)
        // Saving from the import screen stores exactly this one food.
        assertEquals(listOf("Rye bread 80.0 1 slice"), AppStore.getActiveMyFoods().map { "${it.food_name} ${it.field_energy} ${it.servingSize}" })

        // listed; a custom food opens in its form, which saves the change to the same food
        shadowOf(list).receiveResult(importIntent, shadowOf(import).resultCode, shadowOf(import).resultIntent)
        waitFor { texts(list.window.decorView).contains("Rye bread") }
        // The imported bread is the only food, so it is child 0 of the list.
        list.findViewById<RecyclerView>(R.id.recycle_myFood).getChildAt(0).findViewById<View>(R.id.relative_topLevel).performClick()
        val edit = Robolectric.buildActivity(AddCustomMyFoodActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get()
        assertEquals("80", edit.findViewById<EditText>(R.id.edt_calory).text.toString())
        edit.findViewById<EditText>(R.id.edt_calory).setText("90")
        edit.findViewById<View>(R.id.txt_save).performClick()
        waitFor { edit.isFinishing }
        // The uniqueId is still rye-1, so the edit changed the imported food rather than adding a
        // new one; the entered 90 is stored as 90.0.
        assertEquals(listOf("Rye bread 90.0 rye-1"), AppStore.getActiveMyFoods().map { "${it.food_name} ${it.field_energy} ${it.uniqueId}" })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> if (view.visibility == View.VISIBLE) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()
        else -> emptyList()
    }
}
