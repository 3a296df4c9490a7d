package tabs

/** The screen that FrTabScanLinearLayout reports its tab changes to. */
interface TabClickListener
