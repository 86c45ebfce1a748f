package com.zalvazo.xiaomiad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Unity's part: starts the game's activity, calls Init, loads each format with made-up
 * position ids and prints every message that reached Unity. Run alone:
 * mvn -q test -Dtest=XiaoMiADBridgeExample
 */
@RunWith(RobolectricTestRunner.class)
public class XiaoMiADBridgeExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class,
                new Intent().putExtra("timeout", 3000)).setup().get();
        XiaoMiADBridge.Init(activity, "example-app-id", "Example Game");
        shadowOf(Looper.getMainLooper()).idle();

        XiaoMiADBridge.LoadBannerAd("banner-pos");
        XiaoMiADBridge.LoadSplash("splash-pos");
        XiaoMiADBridge.LoadFullScreen("fullscreen-pos", true);
        XiaoMiADBridge.LoadInter("inter-pos", false);
        XiaoMiADBridge.LoadReward("reward-pos");
        XiaoMiADBridge.LoadNativeAd("native-pos");
        shadowOf(Looper.getMainLooper()).idle();

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            System.out.println("Unity got " + item.msg);
        }
    }
}
