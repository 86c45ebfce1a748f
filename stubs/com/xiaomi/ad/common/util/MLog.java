// Stand-in for the Xiaomi mediation ad SDK's logger; the SDK can't be had here.
package com.xiaomi.ad.common.util;

import android.util.Log;

public class MLog {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
