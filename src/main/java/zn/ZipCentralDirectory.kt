/*
 * Parses the records of a zip central directory into entries, then indexes them by path so the
 * archive can be walked as a tree. readCentralDirectoryEntry reads one header from a source that
 * sits at the header's signature. It leaves the source just past the entry's comment, where the
 * next header starts. buildIndex takes the parsed entries, adds a root and any parent directories
 * the archive omits, and links each path into its parent's children.
 */
package zn

import java.io.IOException
import java.util.Calendar
import java.util.GregorianCalendar
import okio.BufferedSource
import okio.Path.Companion.toPath

private const val CENTRAL_FILE_HEADER_SIGNATURE = 0x2014b50
private const val HEADER_ID_ZIP64_EXTENDED_INFO = 0x1
/**
 * When a 32-bit size or offset field holds this value, the real value is in the zip64 extra field.
 */
private const val MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE = 0xffffffffL

/** [value] as "0x" and its hex digits. */
fun hexString(value: Int): String = "0x" + Integer.toHexString(value)

/** Reads one central-directory file header from [source]; the zip64 extra field gives the sizes too large for 32 bits. */
fun readCentralDirectoryEntry(source: BufferedSource): f_2 {
    val signature = source.readIntLe()
    if (signature != CENTRAL_FILE_HEADER_SIGNATURE) {
        throw IOException("bad zip: expected ${hexString(CENTRAL_FILE_HEADER_SIGNATURE)} but was ${hexString(signature)}")
    }
    // Version made by and version needed to extract.
    source.skip(4)
    // Bit 0 marks an encrypted entry, which this reader rejects.
    val bitFlag = source.readShortLe().toInt() and 0xffff
    if (bitFlag and 1 != 0) {
        throw IOException("unsupported zip: general purpose bit flag=${hexString(bitFlag)}")
    }
    val compressionMethod = source.readShortLe().toInt() and 0xffff
    val time = source.readShortLe().toInt() and 0xffff
    val date = source.readShortLe().toInt() and 0xffff
    // Masking after toLong keeps the value unsigned. A stored 0xFFFFFFFF reads as 4294967295
    // rather than -1, so it can match MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE.
    val crc = source.readIntLe().toLong() and 0xffffffffL
    var compressedSize = source.readIntLe().toLong() and 0xffffffffL
    var size = source.readIntLe().toLong() and 0xffffffffL
    val nameSize = source.readShortLe().toInt() and 0xffff
    val extraSize = source.readShortLe().toInt() and 0xffff
    val commentByteCount = source.readShortLe().toInt() and 0xffff
    // Disk number start, internal and external attributes.
    source.skip(8)
    var offset = source.readIntLe().toLong() and 0xffffffffL
    val name = source.readUtf8(nameSize.toLong())
    if ('\u0000' in name) throw IOException("bad zip: filename contains 0x00")

    var extraRemaining = extraSize.toLong()
    while (extraRemaining > 0) {
        // Each extra record begins with a 4-byte header: a 2-byte id and a 2-byte data length.
        if (extraRemaining < 4) throw IOException("bad zip: truncated header in extra field")
        val headerId = source.readShortLe().toInt() and 0xffff
        val dataSize = (source.readShortLe().toInt() and 0xffff).toLong()
        extraRemaining -= 4
        if (dataSize > extraRemaining) throw IOException("bad zip: truncated value in extra field")
        if (headerId == HEADER_ID_ZIP64_EXTENDED_INFO) {
            var read = 0L
            // Zip64 values appear in this order, and only for the fields that were saturated. If
            // only the offset was saturated, 8 bytes are read here and dataSize minus 8 are
            // skipped.
            if (size == MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE) { size = source.readLongLe(); read += 8 }
            if (compressedSize == MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE) { compressedSize = source.readLongLe(); read += 8 }
            if (offset == MAX_ZIP_ENTRY_AND_ARCHIVE_SIZE) { offset = source.readLongLe(); read += 8 }
            source.skip(dataSize - read)
        } else {
            source.skip(dataSize)
        }
        extraRemaining -= dataSize
    }
    // The comment is read last, which leaves the source at the next header.
    val comment = source.readUtf8(commentByteCount.toLong())
    return f_2(
        a = "/".toPath() / name,
        b = name.endsWith("/"),
        c = comment,
        d = crc,
        e = compressedSize,
        f = size,
        h = compressionMethod,
        i = dosDateTimeToEpochMillis(date, time),
        g = offset,
    )
}

/** A DOS date and time (2-second resolution, years from 1980) as epoch millis in the local time zone. */
private fun dosDateTimeToEpochMillis(date: Int, time: Int): Long? {
    val calendar = GregorianCalendar()
    // GregorianCalendar() starts at the current time, and the six-field set below leaves
    // milliseconds untouched, so they are cleared here.
    calendar.set(Calendar.MILLISECOND, 0)
    // The low five bits of time count two-second steps, so a value of 5 gives 10 seconds. The
    // month field is 1-based while Calendar months are 0-based, hence the minus one.
    calendar.set(
        1980 + (date shr 9 and 0x7f), (date shr 5 and 0xf) - 1, date and 0x1f,
        time shr 11 and 0x1f, time shr 5 and 0x3f, time and 0x1f shl 1,
    )
    return calendar.time.time
}

/** The archive's entries by path, with a directory entry for every parent that the archive does not list itself. */
fun buildIndex(entries: List<f_2>): Map<okio.Path, f_2> {
    val root = "/".toPath()
    // The root exists before any entry, so climbing parents always ends at a known directory.
    val result = mutableMapOf(root to f_2(a = root, b = true))
    for (entry in entries.sortedBy { it.a }) {
        // When a path appears twice, the later entry replaces the earlier one and is not linked
        // again.
        if (result.put(entry.a, entry) != null) continue
        var child = entry
        while (true) {
            val parentPath = child.a.parent ?: break
            var parent = result[parentPath]
            // An existing parent is already linked to its own ancestors, so the climb stops after
            // adding this child.
            if (parent != null) {
                parent.children += child.a
                break
            }
            // For a lone "/a/b/c.txt", this creates "/a/b" and then "/a", linking each under the
            // next and finally under the root.
            parent = f_2(a = parentPath, b = true)
            result[parentPath] = parent
            parent.children += child.a
            child = parent
        }
    }
    return result
}
