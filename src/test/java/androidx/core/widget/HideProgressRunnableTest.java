/*
 * Runs HideProgressRunnable once on a visible ContentLoadingProgressBar that has a pending hide
 * and a start time, and checks that the bar ends GONE with both reset.
 */
package androidx.core.widget;

import static org.junit.Assert.*;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HideProgressRunnable hides the bar and clears its pending-hide state. */
@RunWith(RobolectricTestRunner.class)
public class HideProgressRunnableTest {
    @Test
    public void hidesShownBarAndResetsHideState() {
        ContentLoadingProgressBar bar = new ContentLoadingProgressBar(RuntimeEnvironment.getApplication());
        bar.setVisibility(View.VISIBLE);
        // Both fields start away from their reset values, so each assertion proves the runnable
        // changed them.
        bar.mPostedHide = true;
        bar.mStartTime = 1234;
        new HideProgressRunnable(bar).run();
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(bar.mPostedHide);
        assertEquals(-1, bar.mStartTime);
    }
}
