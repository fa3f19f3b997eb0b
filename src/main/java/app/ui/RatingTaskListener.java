/*
 * Completion listener for the request for in-app review info. On success it launches the Play
 * review flow with the returned ReviewInfo. On failure it posts MainActivityTask mode 7, which
 * shows the app's own rating dialog instead.
 */
package app.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.tools.ArduinoBluetooth.MainActivity;

public final class RatingTaskListener implements OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;

    public RatingTaskListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        MainActivity activity = this.activity;
        System.out.println("RATING TASK COMPLETED " + task.isSuccessful());
        if (task.isSuccessful()) {
            ReviewInfo info = task.getResult();
            // Launch the in-app review flow; ReviewDoneListener runs when it ends.
            Task<Void> flow = activity.reviewManager.launchReviewFlow(activity, info);
            flow.addOnCompleteListener(ReviewDoneListener.INSTANCE);
        } else {
            // Posted through activity.handler because the dialog must be built on the thread that
            // handler serves.
            activity.handler.post(new MainActivityTask(activity, 7));
        }
    }
}
