package sheets

/** The add-log sheet that a "no" in the log-food dialog closes. */
typealias DismissibleSheet = app.calory.sheet.AddLogDialog

/** The theme colour sheet, told whether the colour changed as it closes. */
typealias ToggleSheet = app.calory.sheet.ThemeColorSheet

/** The recipe's add-log sheet. */
typealias PickerSheet = app.calory.sheet.AddLogSheet

/** Any of the app's bottom sheets. */
typealias ListSheet = fg.f_2
