/*
 * One function object stands in for several small callbacks. The kind given at construction picks
 * what invoke returns: a host callback, a log message, the raw payload or a list. Kind 7 walks the
 * class loader's roots and pairs each directory with its file system. It pairs each jar with an
 * archive file system that openArchive builds by scanning backward for the zip end record,
 * replacing it with the zip64 values when a zip64 record is present, and reading the central
 * directory.
 */
package app.logging

import ao.BodyFormatter
import o.HostCallback
import app.http2.HttpResponse
import app.logging.DrawablePainter as CallbackHost
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URI
import java.net.URL
import java.security.cert.X509Certificate
import java.util.Collections

/**
 * The payload's expected type depends on kind, and a mismatched payload fails with
 * ClassCastException only when invoked.
 */
internal class DispatchLambda(
    private val payload: Any?,
    private val kind: Int
) : () -> Any? {

    /**
     * Kinds 1, 2 and any unlisted kind route through describe, so an unlisted kind needs a Pair
     * payload. Kinds 3 and 4 fall back to fixed text when the exception has no message.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> HostCallback(payload as CallbackHost, 2)
        1 -> describe()
        2 -> describe()
        3 -> (payload as IOException).message ?: "RequestTask run: IOException"
        4 -> (payload as UnsupportedEncodingException).message ?: "body: UnsupportedEncodingException"
        5 -> payload
        6 -> resolveList()
        7 -> resolveList()
        else -> describe()
    }

    /**
     * Kind 6 casts each peer certificate and fails on any other element type. Every other kind
     * takes the class-path branch, which expects a zn.e_2 payload.
     */
    fun resolveList(): List<*> = when (kind) {
        6 -> ((payload as on.j_2).peerCertificates as Iterable<*>).map { it as X509Certificate }
        else -> {
            val resourceFileSystem = payload as zn.e_2
            val classLoader = resourceFileSystem.b
            val fileSystem = resourceFileSystem.c
            // Plain directories on the class path
            val directoryRoots = Collections.list(classLoader.getResources("")).mapNotNull { url ->
                if (url.protocol == "file") {
                    // Resources found under the empty name are directory roots; only file URLs
                    // become local paths, and others are dropped.
                    Pair(fileSystem, xn.a_2.d(File(url.toURI())))
                } else {
                    null
                }
            }
            // Jar files on the class path, found through their manifests
            val archiveRoots = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                val location = url.toString()
                if (!location.startsWith("jar:file:")) {
                    return@mapNotNull null
                }
                // The last '!' splits the archive from the entry inside it, and substring(4, ...)
                // drops the 'jar:' prefix, so 'jar:file:/a/b.jar!/META-INF/MANIFEST.MF' yields the
                // URI 'file:/a/b.jar'. Archive roots end up before directory roots in the result.
                val separator = location.lastIndexOf("!")
                if (separator == -1) {
                    return@mapNotNull null
                }
                val archivePath = xn.a_2.d(File(URI.create(location.substring(4, separator))))
                Pair(openArchive(archivePath, fileSystem), zn.e_2.e)
            }
            archiveRoots + directoryRoots
        }
    }

    /**
     * use closes the handle from openReadOnly before returning, including when parsing throws.
     */
    private fun openArchive(archivePath: yn.w_2, fileSystem: yn.l_2): yn.i0_2 =
        fileSystem.openReadOnly(archivePath).use { handle ->
            // The end of central directory record is at least 22 bytes long and
            // may be followed by a comment of up to 64 KiB
            var scanOffset = handle.size() - 22
            if (scanOffset < 0L) {
                throw IOException("not a zip: size=${handle.size()}")
            }
            // The backward scan stops 65536 bytes before the first candidate or at the file start,
            // whichever comes first; for a 100-byte file it tries offsets 78 down to 0.
            val stopOffset = Math.max(scanOffset - 65536L, 0L)
            var record: androidx.appcompat.app.s0_2? = null
            while (record == null) {
                val source = androidx.camera.extensions.internal.sessionprocessor.d_2.m(handle.source(scanOffset))
                try {
                    // End of central directory signature
                    if (source.readIntLe() == 101010256) {
                        // Zip counts are unsigned 16-bit little-endian values, so they are masked
                        // with 0xffff before comparison; any archive split over disks is rejected.
                        val diskNumber = source.readShortLe().toInt() and 0xffff
                        val centralDirectoryDisk = source.readShortLe().toInt() and 0xffff
                        val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                        val totalEntryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                        if (entryCount != totalEntryCount || diskNumber != 0 || centralDirectoryDisk != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        source.skip(4L)
                        val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                        val commentByteCount = source.readShortLe().toInt() and 0xffff
                        record = androidx.appcompat.app.s0_2(entryCount, centralDirectoryOffset, commentByteCount)
                        source.readUtf8(commentByteCount.toLong())
                    }
                } finally {
                    // A fresh source is opened at each candidate offset, so each one is closed
                    // before the scan moves back a byte.
                    source.close()
                }
                if (record == null) {
                    scanOffset -= 1L
                    if (scanOffset < stopOffset) {
                        throw IOException("not a zip: end of central directory signature not found")
                    }
                }
            }
            var endRecord: androidx.appcompat.app.s0_2 = record

            // A zip64 locator, if present, sits just before the end of central directory record
            val locatorOffset = scanOffset - 20
            if (locatorOffset > 0L) {
                androidx.camera.extensions.internal.sessionprocessor.d_2.m(handle.source(locatorOffset)).use { locator ->
                    if (locator.readIntLe() == 117853008) {
                        val zip64Disk = locator.readIntLe()
                        val zip64RecordOffset = locator.readLongLe()
                        // The locator's total disk count must be 1, and the zip64 record must be
                        // on disk 0.
                        if (locator.readIntLe() != 1 || zip64Disk != 0) {
                            throw IOException("unsupported zip: spanned")
                        }
                        androidx.camera.extensions.internal.sessionprocessor.d_2.m(handle.source(zip64RecordOffset)).use { zip64 ->
                            val signature = zip64.readIntLe()
                            if (signature != 101075792) {
                                throw IOException(
                                    "bad zip: expected " + s0.e_2.n(101075792) + " but was " + s0.e_2.n(signature)
                                )
                            }
                            zip64.skip(12L)
                            val diskNumber = zip64.readIntLe()
                            val centralDirectoryDisk = zip64.readIntLe()
                            val entryCount = zip64.readLongLe()
                            if (entryCount != zip64.readLongLe() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            zip64.skip(8L)
                            val centralDirectoryOffset = zip64.readLongLe()
                            // The 64-bit count and offset replace the 16- and 32-bit ones, while
                            // the comment length from the first record is kept.
                            endRecord = androidx.appcompat.app.s0_2(entryCount, centralDirectoryOffset, endRecord.c)
                        }
                    }
                }
            }

            val entries = ArrayList<zn.f_2>()
            androidx.camera.extensions.internal.sessionprocessor.d_2.m(handle.source(endRecord.b)).use { source ->
                val entryCount = endRecord.a
                var index = 0L
                // Entries are read back to back from the central directory. An entry whose local
                // header offset is at or past the directory start aborts the whole archive, and
                // only entries passing xn.a_2.a are kept.
                while (index < entryCount) {
                    val entry = s0.e_2.C(source)
                    if (entry.g >= endRecord.b) {
                        throw IOException("bad zip: local file header offset >= central directory offset")
                    }
                    if (xn.a_2.a(entry.a)) {
                        entries.add(entry)
                    }
                    index += 1L
                }
            }
            yn.i0_2(archivePath, fileSystem, s0.e_2.h(entries))
        }

    fun describe(): String = when (kind) {
        1 -> "Http : URL : ${payload as URL}"
        // Kinds 1 and 2 prefix the URL or the formatted body; any other kind logs only the Pair's
        // first element.
        2 -> "Http : Response Body : " + BodyFormatter.format((payload as HttpResponse).body)
        else -> "firebase event (early): ${(payload as Pair<*, *>).first}"
    }
}
