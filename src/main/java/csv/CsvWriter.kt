package csv

import java.io.PrintWriter
import java.io.Writer

/**
 * Writes rows of comma-separated values (RFC 4180): a cell holding a comma, a quote or a line
 * break is quoted, with its quotes doubled.
 */
class CsvWriter(writer: Writer) {
    @JvmField val printWriter = PrintWriter(writer)

    fun writeRow(cells: Array<String>) {
        printWriter.print(cells.joinToString(",") { cell ->
            if (cell.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"" + cell.replace("\"", "\"\"") + "\"" else cell
        })
        printWriter.print("\r\n")
    }
}
