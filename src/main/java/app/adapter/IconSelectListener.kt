package app.adapter

/**
 * The screen that an icon list reports its pick to (the choose-icon screen: DispatchTask hands it
 * the picked icon, which it returns as its result).
 */
interface IconSelectListener
