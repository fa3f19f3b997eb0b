package app.ui;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.tools.ArduinoBluetooth.MainActivity;

/**
 * Handles the result of the review-info request: shows the in-app review flow when it succeeds,
 * and otherwise posts the app's own rating dialog.
 */
public final class RatingTaskListener implements a4.a_2 {
    public final MainActivity activity;

    public RatingTaskListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(a4.m_2 task) {
        MainActivity activity = this.activity;
        System.out.println("RATING TASK COMPLETED " + task.c());
        if (task.c()) {
            ReviewInfo info = (ReviewInfo) task.b();
            x3.d_2 reviewManager = activity.reviewManager;
            a4.m_2 flow;
            // When info.k() is true an already-completed task stands in for the flow, so
            // ReviewDoneListener still runs.
            if (info.k()) {
                flow = new a4.m_2<>();
                flow.e(null);
            } else {
                // Launch the in-app review flow
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", info.j());
                // Passes the current system UI flags so the review screen matches this window.
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                a4.i_2 source = new a4.i_2<>();
                intent.putExtra("result_receiver", new x3.c_2(reviewManager.b, source));
                activity.startActivity(intent);
                flow = source.a;
            }
            flow.a(ReviewDoneListener.INSTANCE);
        } else {
            // Mode 7 of MainActivityTask shows the fallback rating dialog on the main thread.
            activity.handler.post(new MainActivityTask(activity, 7));
        }
    }
}
