package platetasks

/** The add-plate screen's UI step (mode 0 hands RESULT_OK back and finishes). */
typealias AddPlateTask = app.activity.AddPlateUiUpdater
