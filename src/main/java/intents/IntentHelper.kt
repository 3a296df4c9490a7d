package intents

import android.content.Intent
import com.ralvotia.calory.model.caloryLog.CaloryLog

/** Reads the log a screen was opened with, by the typed extras call that Android 13 brought. */
object IntentHelper {
    @JvmStatic
    fun getCaloryLog(intent: Intent): CaloryLog? =
        intent.getSerializableExtra("foodLogObj", CaloryLog::class.java)
}
