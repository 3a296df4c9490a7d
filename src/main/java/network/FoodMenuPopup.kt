package network

import app.calory.tasks.DispatchTask
import app.http2.HttpResponse
import app.http2.ResponseListener
import app.stats.billing.StatsTask
import com.pelririx.android.stats.logging.loge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import requests.RequestConfig
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.Executors
import java.util.zip.GZIPOutputStream

/**
 * One POST to the stats service (its config and stats endpoints): URL, query parameters, headers and
 * body. DispatchTask (kind 24) sends it on a background thread and hands the answer to [onResult].
 */
class FoodMenuPopup(val kind: Int = 0) {
    @JvmField
    var url: String? = null

    @JvmField
    val params = HashMap<String, String>()

    @JvmField
    val headers = HashMap<String, String>()

    @JvmField
    var body: ByteArray? = null

    private var listener: ResponseListener? = null

    /** The JSON text as the body, gzipped when the headers ask for it. */
    fun setBody(json: JSONObject) {
        val bytes = json.toString().toByteArray()
        body = if (headers["Content-Encoding"] == "gzip") {
            ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(bytes) } }.toByteArray()
        } else {
            bytes
        }
        headers["Content-Type"] = "application/json"
    }

    /** Each entry of [json] becomes a query parameter; a nested object goes as its JSON text. */
    fun appendParams(json: JSONObject) {
        for (key in json.keys()) {
            params[key] = json.get(key).toString()
        }
    }

    /** Sends the request; [listener] learns the answer or the failure. */
    fun execute(listener: ResponseListener) {
        this.listener = listener
        executor.execute(DispatchTask(this))
    }

    /** Sends the stats events of [config]; the events that the service confirms are deleted from the store. */
    fun send(config: RequestConfig) {
        execute(object : ResponseListener {
            override fun onResponse(response: HttpResponse?) {
                val context = config.context ?: return
                if (response == null || response.code !in 200..299) return
                try {
                    val json = JSONObject(String(response.body))
                    CoroutineScope(Dispatchers.IO).launch { StatsTask(5, context, json).run(this) }
                } catch (e: Exception) {
                    loge(e) { "Stats response is not JSON" }
                }
            }

            override fun onFailure(e: IOException?) {
                loge(e) { "Stats request failed" }
            }
        })
    }

    fun onResult(response: HttpResponse?, e: IOException?) {
        val listener = listener ?: return
        if (response != null) listener.onResponse(response) else listener.onFailure(e)
    }

    private companion object {
        val executor = Executors.newCachedThreadPool()
    }
}
