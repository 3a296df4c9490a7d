package streams

import java.io.InputStream
import okio.BufferedSource
import okio.Source

/** The bytes of a buffered source as a stream (the second argument is the stream's kind, 1 a plain read). */
class SourceInputStream(private val source: BufferedSource, val kind: Int) : InputStream() {
    private val stream = source.inputStream()

    override fun read(): Int = stream.read()

    override fun read(b: ByteArray, off: Int, len: Int): Int = stream.read(b, off, len)

    override fun available(): Int = stream.available()

    override fun close() = source.close()
}

/** Reads ahead in a buffered source without taking the bytes from it. */
class PeekingSource(source: BufferedSource) : Source by source.peek()
