package app.search

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.ralvotia.calory.activity.premium.PremiumDemoActivity

/** Opens the premium search screen on [query] (its "keyword"), through the food menu's launcher. */
object SearchLauncher {
    @JvmStatic
    fun launch(launcher: ActivityResultLauncher<Intent>, activity: Activity, query: String) {
        launcher.launch(Intent(activity, PremiumDemoActivity::class.java).putExtra("keyword", query))
    }
}
