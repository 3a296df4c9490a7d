package l

import androidx.activity.result.ActivityResultCallback

/** An activity-result callback under the member name compiled code implements it by: j(result). */
interface a_2 : ActivityResultCallback<Any?> {
    fun j(result: Any?)

    override fun onActivityResult(result: Any?) = j(result)
}
