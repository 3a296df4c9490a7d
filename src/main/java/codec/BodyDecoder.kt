package codec

import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

/** A response body as text: UTF-8, unpacked first when the server sent it gzip-encoded. */
object BodyDecoder {
    fun decode(body: ByteArray): String {
        val gzipped = body.size >= 2 && body[0] == 0x1f.toByte() && body[1] == 0x8b.toByte()
        val bytes = if (gzipped) GZIPInputStream(ByteArrayInputStream(body)).use { it.readBytes() } else body
        return String(bytes, Charsets.UTF_8)
    }
}
