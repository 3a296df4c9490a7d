package graphics.canvas

/** A canvas a painter draws on, over the platform canvas: its save and restore of the drawing state. */
class Measurement(@JvmField val canvas: android.graphics.Canvas) {
    fun save() {
        canvas.save()
    }

    fun restore() {
        canvas.restore()
    }
}

/** A painter's colour filter, over the platform's. */
class FilterWrapper(@JvmField val colorFilter: android.graphics.ColorFilter?)
