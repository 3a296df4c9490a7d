package painter

import p8.ImageTarget

/** A target that can show a transition between the placeholder and the result. */
interface TransitionTarget : ImageTarget
