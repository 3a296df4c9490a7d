package app.tasks

import app.game.GameWorld

/**
 * A step that the app posts to run a moment later; [kind] picks it. 7: the home circle's spawn
 * task, one more blue point into the world, then again after [GameWorld.spawnStep] ms until
 * [GameWorld.isTimeVisible] points are in.
 */
class DelayedAction(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val world = target as GameWorld
                if (world.bluePoints.size < GameWorld.isTimeVisible) {
                    world.addBluePoint()
                    world.handler?.postDelayed(this, GameWorld.spawnStep)
                }
            }
            else -> throw IllegalArgumentException("DelayedAction: no step for kind $kind")
        }
    }
}
