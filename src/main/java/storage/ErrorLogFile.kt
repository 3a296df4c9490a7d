package storage

import com.ralvotia.calory.utils.CaloryApplication
import java.io.File

/** Writes [content] to the app's file [fileName] (in its files directory), replacing it; null writes nothing. */
fun writeToFile(fileName: String, content: String?) {
    if (content == null) return
    File(CaloryApplication.getInstance().filesDir, fileName).writeText(content)
}
