/*
 * Opens the private SharedPreferences file named "key" once and exposes it through a public field.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHolder {

    public SharedPreferences prefs;

    public PrefsHolder(Context context) {
        this.prefs = context.getSharedPreferences("key", Context.MODE_PRIVATE);
    }

}
