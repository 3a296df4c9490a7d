package v6

/** Told what the profile installer did (profileinstaller's DiagnosticsCallback, as compiled code implements it): [o] the profile is compressed, [p] a result code and its error. */
interface c_2 {
    fun o()

    fun p(resultCode: Int, error: Any?)
}
