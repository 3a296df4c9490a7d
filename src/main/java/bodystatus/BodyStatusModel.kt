package bodystatus

/** One body status's row in the status list ([fasting.BodyStatusDataModel]). */
typealias BodyStatusModel = fasting.BodyStatusDataModel

/** The body-status list's view model ([fasting.FastingViewModel2]). */
typealias BodyStatusViewModel = fasting.FastingViewModel2
