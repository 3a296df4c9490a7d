package ao

object BodyFormatter {
    /** An HTTP body as the text it holds (UTF-8), for the request log. */
    @JvmStatic
    fun format(body: ByteArray): String = String(body, Charsets.UTF_8)
}
