package bc

/** The fasting view model under the name the main screen's fasting content was compiled against. */
typealias k0_2 = fasting.FastingViewModel3
