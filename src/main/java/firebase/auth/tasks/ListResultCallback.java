/*
 * Callback that receives an ArrayList result through a single onResult call.
 */
package firebase.auth.tasks;

import java.util.ArrayList;

public interface ListResultCallback {
    void onResult(ArrayList arrayList);
}
