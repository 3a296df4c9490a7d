package n1

import com.ralvotia.calory.utils.CaloryApplication

/**
 * The titled time picker's row content (TimePickerLambda kind 2) of another version of the app: this
 * tree holds no such composable (its time pickers are BaseActivity's platform dialog) and nothing
 * creates that kind, so building it fails.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun a2_2(application: CaloryApplication, title: String, isFasting: Boolean): Any =
    throw IllegalStateException("The titled time picker is not part of this version of the app")
