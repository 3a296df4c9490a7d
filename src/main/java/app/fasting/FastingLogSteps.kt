package app.fasting

import com.ralvotia.calory.model.fasting.FastingLogDataModel

/** The log's unique id, as the compiled code reads it. */
fun FastingLogDataModel.getUniqueId(): String = uniqueId
