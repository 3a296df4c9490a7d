package wj

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Gson helper: a type token (b), captured from the type argument of an anonymous subclass or given.
 */
open class a_2<T> {
    @JvmField
    val b: Type

    constructor() {
        b = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
    }

    constructor(type: Type) {
        b = type
    }
}

/** Gson helper: reads json as the token's type (Gson.fromJson). */
fun Gson.c(json: String, token: a_2<*>): Any? = fromJson(json, TypeToken.get(token.b))
