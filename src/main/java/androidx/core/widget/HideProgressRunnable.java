/*
 * Posted task that hides a ContentLoadingProgressBar: when run it clears the bar's pending-hide
 * flag, resets its start time to -1 and makes the view GONE.
 */
package androidx.core.widget;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

public final class HideProgressRunnable implements Runnable {
    public final ContentLoadingProgressBar progressBar;

    @Override
    public final void run() {
        progressBar.mPostedHide = false;
        progressBar.mStartTime = -1;
        progressBar.setVisibility(View.GONE);
    }

    public HideProgressRunnable(ContentLoadingProgressBar progressBar) {
        this.progressBar = progressBar;
    }
}
