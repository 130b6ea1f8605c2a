// Stand-in for a showcase overlay library's dismiss listener (small replacement).
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

/**
 * Told when the overlay has been dismissed and removed.
 */
public interface GuideListener {

    void onDismiss(View view);
}
