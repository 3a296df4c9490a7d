package emoji

import java.util.concurrent.ThreadFactory

/** Makes the loader's background threads, named after it and at background priority. */
class NamedThreadFactory(private val name: String) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, name).apply { priority = Thread.MIN_PRIORITY }
}
