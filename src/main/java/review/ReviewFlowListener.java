package review;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Completion of an in-app review request (MainActivity asks on the 10th run and every 50th). kind 2
 * is the request for review info: when it succeeded, the review flow is launched over the
 * activity; a failed request is only logged and the app goes on.
 */
public final class ReviewFlowListener implements OnCompleteListener {
    public final Task request;
    public final ReviewManager reviewManager;
    public final Activity activity;
    public final int kind;

    public ReviewFlowListener(Task request, ReviewManager reviewManager, Activity activity, int kind) {
        this.request = request;
        this.reviewManager = reviewManager;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 2:
                if (task.isSuccessful()) {
                    this.reviewManager.launchReviewFlow(this.activity, (ReviewInfo) task.getResult());
                } else {
                    Log.w("ReviewFlow", "Requesting the review flow failed", task.getException());
                }
                return;
            default:
                if (!task.isSuccessful()) {
                    Log.w("ReviewFlow", "Launching the review flow failed", task.getException());
                }
                return;
        }
    }
}
