// Stand-in for a Play services / Firebase SDK internal (not served) that app.calory.tasks.DispatchTask names; nothing
// in the app creates one. Only the members the dispatch step calls.
package auth

import com.google.android.gms.tasks.Task

/** Fetches the installation id and an auth token for it. */
interface AuthProvider {
    fun fetchId(): Task<String>

    fun fetchToken(): Task<String>
}
