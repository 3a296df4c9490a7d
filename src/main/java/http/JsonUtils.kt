package http

import org.json.JSONObject

/** A JSON object's members as a map, in the object's key order (nested values stay JSON). */
object JsonUtils {
    fun toMap(json: JSONObject): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        for (key in json.keys()) {
            map[key] = json.get(key)
        }
        return map
    }
}
