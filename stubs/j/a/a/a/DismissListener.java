// Stand-in for a showcase overlay library's dismiss listener (small replacement).
package j.a.a.a;

import android.view.View;

/**
 * Told when the overlay has been dismissed and removed.
 */
public interface DismissListener {

    void onDismiss(View view);
}
