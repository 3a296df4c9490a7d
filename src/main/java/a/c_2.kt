package a

/**
 * The snapshot state observer's notification step that ScreenContentLambda kind 9 hands its executor
 * ([kind] 18); it runs on an observer (f2.a0_2) that the served runtime keeps private, so running it fails.
 */
class c_2(private val observer: f2.a0_2, private val kind: Int) : () -> Unit {
    override fun invoke(): Unit = throw IllegalStateException("SnapshotStateObserver's notifications are private to the runtime")
}
