package model

import app.analytics2.BodyStatusEvent

/**
 * The body's states during a fast as the body-status card names them, one for each [BodyStatusEvent] in the same
 * order: its colour, name and the hours of fasting it spans.
 */
enum class FastingStage(@JvmField val event: BodyStatusEvent, @JvmField val title: String) {
    FED_STATE(BodyStatusEvent.FedState, "Fed state"),
    TRANSITION(BodyStatusEvent.TransitionPhase, "Transition"),
    EARLY_FASTING(BodyStatusEvent.EarlyFasting, "Early fasting"),
    GLYCOGEN(BodyStatusEvent.GlycogenBurn, "Glycogen burn"),
    KETOSIS(BodyStatusEvent.KetosisStarts, "Ketosis starts"),
    FAT_ADAPTATION(BodyStatusEvent.FatAdoption, "Fat adoption"),
    DEEP_KETOSIS(BodyStatusEvent.DeepKetosis, "Deep ketosis"),
    ENHANCED_FAT(BodyStatusEvent.EnhancedFatBurning, "Enhanced fat burning"),
    ADVANCED_KETOSIS(BodyStatusEvent.AdvancedKetosis, "Advanced ketosis"),
    PEAK_KETOSIS(BodyStatusEvent.PeakKetosis, "Peak ketosis"),
    EXTENDED_FASTING(BodyStatusEvent.ExtendedFasting, "Extended fasting");

    /** The state's colour, "#RRGGBB". */
    val colorCode: String get() = event.colorCode()

    /** The hours of fasting the state spans, e.g. "4h - 8h". */
    val subtitle: String
        get() {
            val start = entries.take(ordinal).sumOf { it.event.duration } / 3600
            val end = start + event.duration / 3600
            return "${start.toInt()}h - ${end.toInt()}h"
        }

    companion object {
        /** The stage of a body status. */
        @JvmStatic
        fun of(event: BodyStatusEvent): FastingStage = entries.first { it.event == event }
    }
}
