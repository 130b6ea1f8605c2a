// Stand-in for SafeDK's injected bridge (not rebuilt here): its start-up hook has nothing to do.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {

    public static void appClassOnCreateBefore(Context context) {
    }
}
