// Stand-in for a websocket client's connection (a library the app does not use elsewhere; nothing in the app
// opens a websocket) that the write loop of app.calory.tasks.DispatchTask names. Only the members it calls.
package websocket

import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

/** The frames waiting to be written, and whether a write failed. */
class WebSocketConnection {
    val outQueue: BlockingQueue<ByteBuffer> = LinkedBlockingQueue()

    @Volatile
    var writeFailed = false

    fun handleWriteError() {
        writeFailed = true
    }
}

/** A client writing its connection's frames to [outputStream]. */
class WebSocketClient(val outputStream: OutputStream) {
    val connection = WebSocketConnection()
}
