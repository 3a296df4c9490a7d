package app.fasting

import app.analytics2.BodyStatusEvent
import com.ralvotia.calory.R

/** The body state's icon in the status timeline; the states past fat adoption share the ketosis and fat icons. */
fun BodyStatusEvent.iconResId(): Int = when (this) {
    BodyStatusEvent.FedState -> R.drawable.ic_fed_state
    BodyStatusEvent.TransitionPhase -> R.drawable.ic_transition_phase
    BodyStatusEvent.EarlyFasting -> R.drawable.ic_early_fasting
    BodyStatusEvent.GlycogenBurn -> R.drawable.ic_glycogen_burn
    BodyStatusEvent.KetosisStarts, BodyStatusEvent.DeepKetosis, BodyStatusEvent.AdvancedKetosis,
    BodyStatusEvent.PeakKetosis -> R.drawable.ic_ketosis_starts
    BodyStatusEvent.FatAdoption, BodyStatusEvent.EnhancedFatBurning -> R.drawable.ic_fat_adoption
    BodyStatusEvent.ExtendedFasting -> R.drawable.ic_start_fasting
}
