/*
 * Receives activity results for MyFoodActivity, with actionId choosing the branch. 0 reloads the
 * database foods after an OK result, 1 imports a file the user picked, and any other value leaves
 * selection mode whatever the result. For an import, the Uri's display name is read through the
 * content resolver and must end, case-sensitively, with StoragePaths.appFolderName. The file is
 * then copied by AppStore.copyUriToFile, StoragePaths is updated and ImportMyFoodActivity is
 * started.
 */
package app.myfood;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.ralvotia.calory.activity.myfoods.ImportMyFoodActivity;
import com.ralvotia.calory.activity.myfoods.MyFoodActivity;
import com.ralvotia.calory.utils.CaloryApplication;

import app.data.StoragePaths;

import app.calory.util.AppStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MyFoodResultListener implements ActivityResultCallback {
    public final int actionId;
    public final MyFoodActivity activity;

    public MyFoodResultListener(MyFoodActivity myFoodActivity, int actionId) {
        this.actionId = actionId;
        this.activity = myFoodActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int actionId = this.actionId;
        MyFoodActivity myFoodActivity = this.activity;
        switch (actionId) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK; a cancelled result does nothing here.
                if (result.getResultCode() == -1) {
                    myFoodActivity.loadDatabaseFoods();
                    break;
                }
                break;
            case 1:
                ActivityResult importResult = (ActivityResult) obj;
                if (importResult.getResultCode() == -1) {
                    Intent intent = importResult.getData();
                    // A result with no Intent, or an Intent with no Uri, is ignored.
                    if (intent != null && intent.getData() != null) {
                        Uri data = intent.getData();
                        Intrinsics.checkNotNull(data);
                        // Read the display name of the picked file
                        Context context = myFoodActivity.app;
                        Intrinsics.checkNotNull(context);
                        Cursor cursor = context.getContentResolver().query(data, null, null, null, null);
                        // ContentResolver.query can return null, in which case checkNotNull
                        // throws.
                        Intrinsics.checkNotNull(cursor);
                        if (cursor.getCount() <= 0) {
                            // Closed before throwing, so the cursor is released on this path as
                            // well.
                            cursor.close();
                            throw new IllegalArgumentException("Can't obtain file name, cursor is empty");
                        }
                        cursor.moveToFirst();
                        // getColumnIndexOrThrow throws IllegalArgumentException if the provider
                        // has no _display_name column.
                        String fileName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                        cursor.close();
                        Intrinsics.checkNotNull(fileName);
                        // Files whose name does not end with appFolderName are dropped without any
                        // message.
                        if (StringsKt.endsWith(fileName, StoragePaths.appFolderName, false)) {
                            // ready is set before the copy; baseDir then takes the value
                            // copyUriToFile returns for the picked Uri.
                            StoragePaths.ready = true;
                            CaloryApplication app = myFoodActivity.app;
                            Intrinsics.checkNotNull(app);
                            StoragePaths.baseDir = AppStore.copyUriToFile(app, data);
                            Intent intent2 = new Intent(myFoodActivity, ImportMyFoodActivity.class);
                            myFoodActivity.addFoodLauncher.launch(intent2);
                            break;
                        } else {
                            break;
                        }
                    }
                }
                break;
            default:
                // Runs for any result object; obj is not inspected.
                myFoodActivity.setSelectionMode(false);
                break;
        }
    }
}
