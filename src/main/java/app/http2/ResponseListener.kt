package app.http2

import java.io.IOException

/** Told how one request ended: the server's answer, or the failure that kept it from arriving. */
interface ResponseListener {
    fun onResponse(response: HttpResponse?)

    fun onFailure(e: IOException?)
}
