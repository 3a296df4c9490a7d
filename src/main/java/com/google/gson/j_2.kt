package com.google.gson

/** Gson under the name the app was compiled against: b(type, json) is fromJson(json, type). */
class j_2 {
    private val gson = Gson()

    fun b(type: Class<*>, json: String?): Any? = gson.fromJson(json, type)
}
