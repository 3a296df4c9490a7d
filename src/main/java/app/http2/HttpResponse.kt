package app.http2

/** A server's answer to one request: the body's bytes, the status code and message, and the headers. */
class HttpResponse(
    val body: ByteArray,
    val code: Int,
    val message: String?,
    val headers: Map<String, List<String>>
)
