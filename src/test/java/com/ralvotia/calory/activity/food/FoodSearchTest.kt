/*
 * Drives the food search screens end to end: searches of the bundled foods from the food menu and
 * a plate's listing, and the Compose food detail that logs a serving to today. Against a local
 * stub FatSecret server it also covers paid search, barcode lookup and the recipe detail. Classic
 * views are found by walking the view tree. Compose content is found through the semantics tree of
 * each ViewRootForTest, and clicked or typed into through its semantics actions. settle mixes
 * looper time, short real sleeps and Compose re-layout, so background work and recomposition both
 * finish; tests that use the server pass its URL through a system property and clear it in
 * finally.
 */
package com.ralvotia.calory.activity.food

import com.ralvotia.calory.camera
import android.Manifest
import android.app.Activity
import android.content.Intent
import fatsecret.FatSecretServer
import java.nio.file.Paths
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.data.CaloryLogDb
import app.billing.DateHelper
import com.ralvotia.calory.R
import com.ralvotia.calory.tutorialDoneWithProfile
import com.ralvotia.calory.paid
import com.ralvotia.calory.until
import com.ralvotia.calory.activity.recipe.RecipeDetailActivity
import com.ralvotia.calory.jetpack.activity.food.FoodDetailsJetpackActivity
import com.ralvotia.calory.model.common.Nutrition
import com.ralvotia.calory.model.foodmodel.FoodMenuItem
import com.ralvotia.calory.model.foodmodel.FoodNutritionInfo
import com.ralvotia.calory.model.recipes.RecipeDetail
import com.ralvotia.calory.utils.CaloryApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FoodSearchTest {
    /**
     * Read through a getter on each access; the cast needs the manifest's application to be a
     * CaloryApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as CaloryApplication

    /** The tutorial is done and the profile stored, as the tutorial's last step does it. */
    @Before
    fun profile() {
        tutorialDoneWithProfile(app)
    }

    @Test
    fun searchAppleOpensItsDetailAndLogsItToToday() {
        val detail = openAppleDetail()
        // the bundled food's 100 g serving is picked first; the user picks the medium apple (182 g)
        assertTrue(nodes(detail).any { it.texts().contains("52 kcal") })
        // Picking the 182 g serving scales 52 kcal per 100 g by 1.82, which gives 94.64 kcal; the
        // log check below expects exactly this.
        click(detail, "medium (3\" dia)")
        settle(2, detail)
        click(detail, "Log food")
        settle(3, detail)
        val logs = CaloryLogDb.getLogsForDate(DateHelper.getCurrentDateString(), app)
        assertEquals(listOf("Apples, raw, with skin"), logs.map { it.food_name })
        assertEquals(52.0 * 1.82, logs[0].field_energy, 0.01)
    }

    /** The custom-gram serving: the grams typed in its field give the energy shown and are what the log stores. */
    @Test
    fun customGramLogStoresTheGramsTyped() {
        val detail = openAppleDetail()
        click(detail, "Custom (gram):")
        settle(1, detail)
        // The grams field is the node whose text includes the "Grams" label and that accepts
        // SetText; invoking that action sets its text as typing would.
        nodes(detail).first { it.texts().contains("Grams") && it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("150"))
        settle(2, detail)
        // 150 g at 52 kcal per 100 g: 52 × 1.5 = 78, shown as "78 kcal".
        assertTrue(nodes(detail).any { it.texts().contains("78 kcal") })
        click(detail, "Log food")
        settle(3, detail)
        val log = CaloryLogDb.getLogsForDate(DateHelper.getCurrentDateString(), app).single()
        // servingSize_eqv holds the grams typed, not a count of servings.
        assertEquals(150.0, log.servingSize_eqv, 0.01)
        assertEquals(52.0 * 1.5, log.field_energy, 0.01)
    }

    /** Paid, the food search lists FatSecret's foods; one opened there gets its servings from food.get and is logged. */
    @Test
    fun paidSearchLogsAFatSecretFood() {
        // start(0) lets the server pick a free port, and its result becomes the port in the URL
        // the app is pointed at.
        val server = FatSecretServer(Paths.get("stubs/fatsecret"))
        System.setProperty("fatsecret.url", "http://127.0.0.1:${server.start(0)}/rest/server.api")
        try {
            paid()
            // the system creates the manifest's providers as the app starts (Robolectric only on first use): Picasso's
            // context holder, which the recipe tab's images that paid users see need
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            val menu = Robolectric.buildActivity(CommonFoodMenuActivity::class.java).setup().get()
            settle(2)
            search(menu, "chicken")
            val rows = menu.findViewById<View>(R.id.recycle_searchView)
            until { texts(rows).contains("Chicken Breast") }
            clickText(rows, "Chicken Breast")
            settle(1)
            val detail = Robolectric.buildActivity(FoodDetailsJetpackActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            // Each check first settles the detail for a second, then looks for 284 kcal from the
            // serving food.get returned.
            until { settle(1, detail); nodes(detail).any { it.texts().contains("284 kcal") } }
            click(detail, "Log food")
            settle(3, detail)
            val logs = CaloryLogDb.getLogsForDate(DateHelper.getCurrentDateString(), app)
            assertEquals(listOf("Chicken Breast"), logs.map { it.food_name })
            assertEquals(284.0, logs[0].field_energy, 0.01)
        } finally {
            server.stop()
            System.clearProperty("fatsecret.url")
        }
    }

    /** A plate's food search (free user): the bundled foods are searched on the keyboard's search key. */
    @Test
    fun plateSearchListsTheFoodAndOpensItsDetail() {
        val listing = Robolectric.buildActivity(FoodListingActivity::class.java).setup().get()
        settle(1)
        search(listing, "egg")
        settle(1)
        val rows = listing.findViewById<View>(R.id.rv_habits)
        // The results list must be visible, not only filled, before its row is clicked.
        assertEquals(View.VISIBLE, rows.visibility)
        clickText(rows, "Egg, whole, raw, fresh")
        settle(1)
        // Only the started intent is checked; the detail screen is not built in this test.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(FoodDetailsJetpackActivity::class.java.name, next.component!!.className)
    }

    /** The food menu's barcode scan: a code the camera sees is looked up on FatSecret, and the menu opens its food's detail. */
    @Test
    fun scannedBarcodeIsLookedUp() {
        val server = FatSecretServer(Paths.get("stubs/fatsecret"))
        System.setProperty("fatsecret.url", "http://127.0.0.1:${server.start(0)}/rest/server.api")
        System.setProperty("mlkit.barcode", "0000000000017")
        try {
            paid() // the scan is the paid users' (its icon shows to them only)
            Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
            // Granted before the scan screen is built, since the camera is used below.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
            val menu = Robolectric.buildActivity(CommonFoodMenuActivity::class.java).setup().get()
            settle(1)
            menu.findViewById<View>(R.id.icon_barCode).performClick()
            // The icon starts the scanner for a result; that intent is taken from the menu's
            // shadow and replayed into a built scan activity.
            val scanIntent = shadowOf(menu).nextStartedActivityForResult.intent
            val scan = Robolectric.buildActivity(BarcodeScanActivity::class.java, scanIntent).setup().get()
            settle(1)
            camera(scan)
            // Up to ten one-second settles while the scan screen has not finished; it sets its
            // result before finishing.
            for (i in 1..10) if (!scan.isFinishing) settle(1)
            assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
            // The result carries the scanned food's identifier under food_ndbNo, which the menu
            // then opens.
            assertEquals("33689", shadowOf(scan).resultIntent.getStringExtra("food_ndbNo"))
            // the menu opens the scanned food's detail, which FatSecret's food.get fills
            shadowOf(menu).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).resultIntent)
            settle(1)
            val detail = Robolectric.buildActivity(FoodDetailsJetpackActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            // Up to ten seconds for the detail to show the food's name once food.get has answered.
            for (i in 1..10) if (nodes(detail).none { it.texts().contains("Apple") }) settle(1, detail)
            assertTrue(nodes(detail).any { it.texts().contains("Apple") })
            assertTrue(nodes(detail).any { it.texts().contains("95 kcal") })
        } finally {
            server.stop()
            System.clearProperty("mlkit.barcode")
            System.clearProperty("fatsecret.url")
        }
    }

    /** A recipe picked in the recipe list: recipe.get fills its ingredients and directions. */
    @Test
    fun recipeDetailShowsTheRecipe() {
        val server = FatSecretServer(Paths.get("stubs/fatsecret"))
        System.setProperty("fatsecret.url", "http://127.0.0.1:${server.start(0)}/rest/server.api")
        try {
            // Built by hand in place of a row picked from the list; the screen receives it through
            // the foodMenuObj extra.
            val row = FoodMenuItem().apply { food_name = "Chicken and Rice Bowl"; foodIdentifier = "9001"; dataSource = 8 }
            val intent = Intent(app, RecipeDetailActivity::class.java).putExtra("foodMenuObj", row)
            val recipe = Robolectric.buildActivity(RecipeDetailActivity::class.java, intent).setup().get()
            // The text is checked before each settle, so the loop ends as soon as the directions
            // appear, within ten seconds.
            for (i in 1..10) if (!texts(recipe.window.decorView).contains("Cook the rice.")) settle(1)
            assertTrue(texts(recipe.window.decorView).contains("Cook the rice."))
        } finally {
            server.stop()
            System.clearProperty("fatsecret.url")
        }
    }

    /** A recipe serving's calcium is counted in its nutrient list, as the detail's nutrients show it. */
    @Test
    fun recipeServingCountsItsCalcium() {
        // Only calcium is set, and as a string; every other field keeps its default.
        val serving = RecipeDetail.Serving().apply { calcium = "120" }
        val rows = FoodNutritionInfo.prepareRecipeNutritionProgressArray(serving, false, 1.0)
        // single throws if calcium is missing or listed twice, so the serving must yield exactly
        // one calcium row.
        val calcium = rows.single { it.nutrition == Nutrition.calcium }
        assertEquals(120.0, calcium.amountValue!!, 0.0)
    }

    /** The food menu's search for apple opens the bundled apple's detail. */
    private fun openAppleDetail(): FoodDetailsJetpackActivity {
        val menu = Robolectric.buildActivity(CommonFoodMenuActivity::class.java).setup().get()
        // Two seconds for the menu's first load before searching, and two more for the results.
        settle(2)
        search(menu, "apple")
        settle(2)
        val rows = menu.findViewById<View>(R.id.recycle_searchView)
        // Checked first, so a missing row fails with this assertion rather than inside clickText's
        // first().
        assertTrue(texts(rows).contains("Apples, raw, with skin"))
        clickText(rows, "Apples, raw, with skin")
        settle(1)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(FoodDetailsJetpackActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(FoodDetailsJetpackActivity::class.java, next).setup().get()
        // Three seconds with re-layout, so the Compose detail has loaded its servings and composed
        // before it is returned.
        settle(3, detail)
        return detail
    }

    /** Types [query] in the screen's search field and presses the keyboard's search key. */
    private fun search(screen: android.app.Activity, query: String) {
        val field = screen.findViewById<EditText>(R.id.edt_search)
        field.setText(query)
        // onEditorAction with IME_ACTION_SEARCH calls the field's editor-action listener, as the
        // keyboard's search key does.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.ui.InternalComposeUiApi::class)
    private fun settle(seconds: Int, activity: android.app.Activity? = null) {
        // Each second is 10 rounds: 100 ms of looper time, measureAndLayoutForTest on each Compose
        // root so its semantics are current, then a 10 ms real sleep for background threads. So
        // settle(3) is 30 rounds, about 300 ms of wall time plus the work itself.
        repeat(seconds * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            activity?.let { a -> views(a.window.decorView).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() } }
            Thread.sleep(10)
        }
    }

    /**
     * A pre-order list of the view and all its descendants, root first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    private fun clickText(root: View, text: String) {
        // first throws if no TextView has exactly this text; the match is whole and
        // case-sensitive.
        var view: View? = views(root).first { it is TextView && it.text.toString() == text }
        // Climbs to the nearest clickable ancestor; if none is found the walk ends at null and the
        // `!!` throws.
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    /**
     * Clicks the first semantics node that shows this text and has an OnClick action; labels with
     * no click action are passed over.
     */
    private fun click(activity: android.app.Activity, text: String) =
        nodes(activity).first { n -> n.texts().contains(text) && n.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Collects every Compose root's semantics nodes level by level; each step takes the children
     * of the last level, and the sequence ends at the first empty level. rootSemanticsNode is the
     * merged tree, so a clickable row carries its children's text, which click relies on.
     */
    private fun nodes(activity: android.app.Activity): List<SemanticsNode> =
        views(activity.window.decorView).filterIsInstance<ViewRootForTest>().flatMap { root ->
            generateSequence(listOf(root.semanticsOwner.rootSemanticsNode)) { l -> l.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten().toList()
        }

    /**
     * Text is a list of AnnotatedString; a node without it gives an empty list.
     */
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
}
