// Stand-in for Unity's player, which hosts this plug-in in a game and can't be had here.
package com.unity3d.player;

import android.util.Log;

/** Records each message that would reach a Unity GameObject, in the log under the tag "Unity". */
public class UnityPlayer {
    public static void UnitySendMessage(String objectName, String methodName, String message) {
        Log.i("Unity", objectName + "." + methodName + "(" + message + ")");
    }
}
