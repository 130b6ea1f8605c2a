// Stand-in for Glide's entry class under its obfuscated name: hands on to the real Glide.
package d.d.a;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Gives the request manager for an activity or a context.
 */
public class b_2 {

    public static h_2 e(Activity activity) {
        return new h_2(Glide.with(activity), activity);
    }

    public static h_2 d(Context context) {
        return new h_2(Glide.with(context), context);
    }
}
