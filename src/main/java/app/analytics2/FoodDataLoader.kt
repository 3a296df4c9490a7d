/*
 * Reads the bundled food list JSON asset off the main thread and hands the text to onPostExecute.
 * There, if a listener is set, the text is converted with Gson into an ArrayList of FoodData. That
 * list is assigned to the listener application's spareList.
 */
package app.analytics2

import android.os.AsyncTask
import com.ralvotia.calory.model.jsonmodel.FoodData
import com.ralvotia.calory.utils.CaloryApplication
import com.google.gson.Gson
import wj.c
import fasting.FastingPlanViewModelFactory
import java.io.IOException
import java.nio.charset.Charset

class FoodDataLoader : AsyncTask<Void, Void, String>() {

    @JvmField
    var listener: FastingPlanViewModelFactory? = null

    /**
     * The whole asset is read in one call into a buffer sized by available(). An IOException
     * prints its stack trace, and json is returned as initialized.
     */
    override fun doInBackground(vararg params: Void?): String {
        val context = CaloryApplication.getAppContext()
        var json = ""
        try {
            val jsonFileString = context.assets.open("foodlist/fooddata.json")

            val size = jsonFileString.available()
            val buffer = ByteArray(size)
            jsonFileString.read(buffer)
            jsonFileString.close()
            json = String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return json
    }

    override fun onPostExecute(result: String?) {
        if (result != null && listener != null) {
            val listType = object : wj.a_2<ArrayList<FoodData>>() {}
            listener!!.application.spareList =
                Gson().c(result, wj.a_2<ArrayList<FoodData>>(listType.b)) as ArrayList<FoodData>
        }
    }
}
