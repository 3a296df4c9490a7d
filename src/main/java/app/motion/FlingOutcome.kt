package app.motion

import app.animation.AnimState

/** How a fling's animation ended: the offset it could not scroll and its last state. */
class FlingOutcome(val remainingOffset: Float, val state: AnimState)
