// Stand-in for an update-checker library's updater (the app store is not rebuilt here).
package d.g.b.a;

import android.content.Context;

/**
 * a is the context, b the listener told the result, c the running check.
 */
public class b_2 {

    public Context a;
    public UpdateListener b;
    public g_2 c;

    public b_2(Context context) {
        this.a = context;
    }
}
