package app.draw

import app.analytics2.BodyStatusEvent
import com.ralvotia.calory.R

/** The fasting ring's start marker: a dot [radius] dp wide in [color] (packed), with an optional [border]. */
class MarkerStyle(val radius: Float, val color: Long, val border: MarkerBorder?)

/** A marker's border: [width] dp in [color] (packed). */
class MarkerBorder(val width: Float, val color: Long)

/** The guide lines from the marker to its label box: [color] (packed), [strokeWidth] dp wide. */
class GuideStyle(val color: Long, val strokeWidth: Float)

/** The body state's icon among the drawables ([iconName]). */
fun BodyStatusEvent.iconRes(): Int = when (this) {
    BodyStatusEvent.FedState -> R.drawable.ic_fed_state
    BodyStatusEvent.TransitionPhase -> R.drawable.ic_transition_phase
    BodyStatusEvent.EarlyFasting -> R.drawable.ic_early_fasting
    BodyStatusEvent.GlycogenBurn -> R.drawable.ic_glycogen_burn
    BodyStatusEvent.KetosisStarts, BodyStatusEvent.DeepKetosis, BodyStatusEvent.AdvancedKetosis,
    BodyStatusEvent.PeakKetosis -> R.drawable.ic_ketosis_starts
    BodyStatusEvent.FatAdoption, BodyStatusEvent.EnhancedFatBurning -> R.drawable.ic_fat_adoption
    BodyStatusEvent.ExtendedFasting -> R.drawable.ic_start_fasting
}
