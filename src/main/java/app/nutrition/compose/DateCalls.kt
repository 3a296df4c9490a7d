package app.nutrition.compose

import app.calory.util.CaloryUtils
import java.util.Date

/** parseIsoDate on the date helper that the caller hands in, as the compiled settings row calls it. */
internal fun CaloryUtils.Companion.parseIsoDate(helper: CaloryUtils, dateStr: String): Date = helper.parseIsoDate(dateStr)
