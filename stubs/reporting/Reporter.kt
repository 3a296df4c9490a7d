// Stand-in for a Play services / Firebase SDK internal (not served) that app.calory.tasks.DispatchTask names; nothing
// in the app creates one. Only the members the dispatch step calls.
package reporting

/** Sends what it has collected. */
fun interface Reporter {
    fun zzc()
}
