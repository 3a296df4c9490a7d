// Stand-in for the awesome-app-rating library's in-app review steps (the library is not served):
// kind 0 takes the answer to the review request and launches Play's review flow, kind 1 takes the
// end of that flow and hands its success to the options' reviewCompleteListener.
package apprating;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

public final class ReviewFlowListener implements OnCompleteListener {
    private final RatingBuilder builder;
    private final int kind;

    public ReviewFlowListener(RatingBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        if (kind == 0) {
            if (!task.isSuccessful()) {
                builder.logError("Review request failed: " + task.getException());
                return;
            }
            Log.i("awesome_app_rating", "In-app review request completed.");
            builder.reviewManager.launchReviewFlow(builder.activity, (ReviewInfo) task.getResult())
                    .addOnCompleteListener(new ReviewFlowListener(builder, 1));
            return;
        }
        boolean successful = task.isSuccessful();
        Log.i("awesome_app_rating", "In-app review flow ended, successful: " + successful + ".");
        if (builder.dialogOptions.reviewCompleteListener != null) {
            builder.dialogOptions.reviewCompleteListener.invoke(successful);
        }
    }
}
