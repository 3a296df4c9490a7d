/*
 * Returns a fixed log message saying that the current process is not the main one.
 */
package app.log

object NonMainProcessMessage : () -> String {
    override fun invoke(): String {
        return "Not main process, returning"
    }
}
