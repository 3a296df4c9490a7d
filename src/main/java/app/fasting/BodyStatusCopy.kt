package app.fasting

import fasting.BodyStatusDataModel

/** The same body-status row with its highlighted background set as given (the row picked in the list). */
fun BodyStatusDataModel.copy(isSelected: Boolean): BodyStatusDataModel =
    BodyStatusDataModel(bodyStatus, isMoreDetails, isActive, isSelected)
