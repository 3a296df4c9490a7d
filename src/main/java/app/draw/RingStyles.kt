package app.draw

import app.analytics2.BodyStatusEvent
import app.fasting.iconResId

/** The fasting ring's start marker: a dot [radius] dp wide in [color] (packed), with an optional [border]. */
class MarkerStyle(val radius: Float, val color: Long, val border: MarkerBorder?)

/** A marker's border: [width] dp in [color] (packed). */
class MarkerBorder(val width: Float, val color: Long)

/** The guide lines from the marker to its label box: [color] (packed), [strokeWidth] dp wide. */
class GuideStyle(val color: Long, val strokeWidth: Float)

/** The body state's icon among the drawables ([iconResId]), as the status timeline shows it. */
fun BodyStatusEvent.iconRes(): Int = iconResId()
