package app.billing

import android.os.Handler
import android.os.Looper
import app.network.ResponseCallback
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Sends a GET request off the main thread and hands its body to the callback on the main thread,
 * with the request code it was sent with. A failed request (no connection, an HTTP error) hands
 * null.
 */
object ApiClient {
    private val executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun request(requestCode: Int, callback: ResponseCallback, url: String) {
        executor.execute {
            val body = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                try {
                    if (connection.responseCode in 200..299) {
                        connection.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
                    } else {
                        null
                    }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                null
            }
            Handler(Looper.getMainLooper()).post { callback.onResponse(body, requestCode) }
        }
    }
}
