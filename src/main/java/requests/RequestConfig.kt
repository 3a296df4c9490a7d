package requests

import android.content.Context
import org.json.JSONObject

/** What a stats request was sent for: the app's context and the payload of events it carried. */
class RequestConfig {
    @JvmField
    var context: Context? = null

    @JvmField
    var payload: JSONObject? = null
}
