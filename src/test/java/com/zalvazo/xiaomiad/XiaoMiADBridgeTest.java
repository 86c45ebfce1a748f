/*
 * Robolectric tests that play Unity's side of XiaoMiADBridge: they call its static entry points on
 * a built activity, run the main looper, and check both the views the stubbed ad SDK places and
 * the messages sent back to Unity. Those messages are read from the log under the tag "Unity",
 * where the stub UnityPlayer writes them as object.method(message), and unity() clears the log
 * after each read. The bridge keeps its state in static fields, so newGame resets them by
 * reflection before every test. Most tests call init() first, so that Init's posted setup has run
 * before any load.
 */
package com.zalvazo.xiaomiad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XiaoMiADBridgeTest {
    /**
     * Built fresh for every test; its intent carries the timeout extra that the splash test
     * expects the bridge to read.
     */
    private Activity activity;

    /** The bridge's static state outlives a test here, so each test starts as a new game would. */
    @Before
    public void newGame() throws Exception {
        // These names must match the bridge's private static fields; a renamed field makes
        // getDeclaredField throw and fails every test here.
        for (String name : new String[] {"mInit", "mAdBanner", "mFullScreenAd", "mInterstitialAd",
                "mAdHorRewardVideo", "mAdTemplate"}) {
            Field field = XiaoMiADBridge.class.getDeclaredField(name);
            field.setAccessible(true);
            // A primitive boolean field can't take null, so Init's flag gets false and the ad
            // units get null.
            field.set(null, field.getType() == boolean.class ? false : null);
        }
        // This field is public, so it is cleared directly rather than by reflection.
        XiaoMiADBridge.mUnityActivity = null;
        activity = newActivity();
    }

    private static Activity newActivity() {
        // setup() takes the activity through create, start and resume, so its content view exists
        // for the containers; the timeout extra of 3000 is what the splash test expects to find in
        // the bridge's timeout field.
        return Robolectric.buildActivity(Activity.class, new Intent().putExtra("timeout", 3000)).setup().get();
    }

    private void init() {
        XiaoMiADBridge.Init(activity, "app-id", "app-name");
        // Init posts part of its setup to the main thread, so idling here lets later loads find it
        // done.
        idle();
    }

    /** Runs what was posted to the main thread. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every message that reached Unity, and forgets them. */
    private static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        // Clears every tag, not only "Unity", so each call returns only what arrived since the
        // previous one.
        ShadowLog.clear();
        return messages;
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /** Taps the ad placeholder that was placed last in the group. */
    private static void tapLast(ViewGroup group) {
        // StandInAd.show appends with addView, so the newest ad is the last child; in the content
        // view that is the slot after the four containers.
        group.getChildAt(group.getChildCount() - 1).performClick();
    }

    @Test
    public void initStacksTheContainersAndStartsTheSdk() {
        init();
        ViewGroup content = content();
        // Init is expected to add the containers in this order, so the banner, added last, draws
        // above the other three.
        assertSame(XiaoMiADBridge.mInterContainer, content.getChildAt(0));
        assertSame(XiaoMiADBridge.mNativeContainer, content.getChildAt(1));
        assertSame(XiaoMiADBridge.mSplashContainer, content.getChildAt(2));
        assertSame(XiaoMiADBridge.mBannerContainer, content.getChildAt(3));
        // The stubbed SDK init calls onSuccess at once, so this success line should be the first
        // MIActivity entry.
        assertEquals("mediation config init success", ShadowLog.getLogsForTag("MIActivity").get(0).msg);
    }

    @Test
    public void aSecondInitDoesNothing() {
        init();
        Activity other = newActivity();
        XiaoMiADBridge.Init(other, "app-id", "app-name");
        idle();
        // The first activity stays the bridge's, and the second activity gets none of the
        // containers.
        assertSame(activity, XiaoMiADBridge.mUnityActivity);
        assertEquals(0, ((ViewGroup) other.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void bannerLoadsShowsAndCloses() {
        init();
        XiaoMiADBridge.LoadBannerAd("banner-id");
        XiaoMiADBridge.LoadBannerAd("banner-id");
        idle();
        // Two loads bring two load-and-show pairs, yet only one banner is expected to stay in the
        // container.
        assertEquals(1, XiaoMiADBridge.mBannerContainer.getChildCount());
        assertEquals(Arrays.asList("XMBannerADMgr.OnAdLoadOk()", "XMBannerADMgr.OnAdShow()",
                "XMBannerADMgr.OnAdLoadOk()", "XMBannerADMgr.OnAdShow()"), unity());
        // One tap reports clicked, then closed, and leaves the banner container empty.
        tapLast(XiaoMiADBridge.mBannerContainer);
        assertEquals(Arrays.asList("XMBannerADMgr.OnAdClicked()", "XMBannerADMgr.OnAdClosed()"), unity());
        assertEquals(0, XiaoMiADBridge.mBannerContainer.getChildCount());
    }

    @Test
    public void splashShowsANewAdEachCallWithTheIntentsTimeout() throws Exception {
        init();
        XiaoMiADBridge.LoadSplash("splash-id");
        XiaoMiADBridge.LoadSplash("splash-id");
        // There is no idle after these loads, so both splashes are expected to be placed during
        // LoadSplash itself, one per call.
        assertEquals(2, XiaoMiADBridge.mSplashContainer.getChildCount());
        assertEquals("", XiaoMiADBridge.SplashPosId);
        Field timeout = XiaoMiADBridge.class.getDeclaredField("timeout");
        timeout.setAccessible(true);
        assertEquals(3000, timeout.getInt(null));
        assertEquals(Arrays.asList("XMSplashADMgr.OnAdShow()", "XMSplashADMgr.OnAdShow()"), unity());
        tapLast(XiaoMiADBridge.mSplashContainer);
        assertEquals(Arrays.asList("XMSplashADMgr.OnAdClicked()", "XMSplashADMgr.OnAdClosed()"), unity());
    }

    @Test
    public void splashDoesNothingBeforeInitHasRunOrForAnEmptyId() {
        // Before Init nothing happens; the next call comes right after Init, before its posted
        // setup runs, and is also expected to send nothing.
        XiaoMiADBridge.LoadSplash("splash-id");
        XiaoMiADBridge.Init(activity, "app-id", "app-name");
        XiaoMiADBridge.LoadSplash("splash-id");
        idle();
        // An empty position id is expected to send no error for the splash, unlike the formats in
        // failedLoadsSendTheErrorsText.
        XiaoMiADBridge.LoadSplash("");
        assertEquals(0, XiaoMiADBridge.mSplashContainer.getChildCount());
        assertEquals(0, unity().size());
    }

    @Test
    public void fullScreenLoadsShowsOverTheGameAndCloses() {
        init();
        XiaoMiADBridge.LoadFullScreen("fullscreen-id", true);
        idle();
        assertEquals(Arrays.asList("XMFullScreenADMgr.OnAdLoadOk()", "XMFullScreenADMgr.OnAdShow()"), unity());
        // The full-screen placeholder is the fifth child of the content view, above the four
        // containers.
        tapLast(content());
        assertEquals(Arrays.asList("XMFullScreenADMgr.OnAdClicked()", "XMFullScreenADMgr.OnAdClosed()"), unity());
        // Closing removes only the ad, leaving the four containers from Init.
        assertEquals(4, content().getChildCount());
    }

    @Test
    public void interstitialLoadsShowsOverTheGameAndCloses() {
        init();
        XiaoMiADBridge.LoadInter("inter-id", false);
        idle();
        assertEquals(Arrays.asList("XMInterstitialADMgr.OnAdLoadOk()", "XMInterstitialADMgr.OnAdShow()"), unity());
        tapLast(content());
        assertEquals(Arrays.asList("XMInterstitialADMgr.OnAdClicked()", "XMInterstitialADMgr.OnAdClosed()"), unity());
    }

    @Test
    public void rewardVideoRewardsAndCloses() {
        init();
        XiaoMiADBridge.LoadReward("reward-id");
        idle();
        // The stub counts the video as watched once shown, so complete and reward arrive before
        // any tap.
        assertEquals(Arrays.asList("XMVideoADMgr.OnAdLoadOk()", "XMVideoADMgr.OnAdShow()",
                "XMVideoADMgr.OnAdComplete()", "XMVideoADMgr.OnAdReward()"), unity());
        tapLast(content());
        assertEquals(Arrays.asList("XMVideoADMgr.OnAdClicked()", "XMVideoADMgr.OnAdClosed()"), unity());
    }

    @Test
    public void aRewardRequestThatIsNotHorizontalSendsNothing() {
        init();
        XiaoMiADBridge.LoadReward("reward-id");
        idle();
        // Drains the load's messages so the next check sees only what requestRewardAd sends.
        unity();
        XiaoMiADBridge.requestRewardAd(false);
        assertEquals(0, unity().size());
    }

    @Test
    public void nativeAdShowsInItsContainerAndForwardsClicks() {
        init();
        XiaoMiADBridge.LoadNativeAd("native-id");
        idle();
        assertEquals(Arrays.asList("XMNativeADMgr.OnAdLoadOk()"), unity());
        // The single native ad is expected at index 0 of its container.
        XiaoMiADBridge.mNativeContainer.getChildAt(0).performClick();
        assertEquals(Arrays.asList("XMNativeADMgr.OnAdClicked()", "XMNativeADMgr.OnAdClosed()"), unity());
    }

    @Test
    public void theCloseButtonEmptiesTheNativeContainer() {
        init();
        XiaoMiADBridge.LoadNativeAd("native-id");
        XiaoMiADBridge.LoadNativeAd("native-id");
        idle();
        // After two loads, one tap on the close button is expected to leave the native container
        // with no children at all.
        XiaoMiADBridge.mNativeContainer.findViewById(R.id.view_ad_button).performClick();
        assertEquals(0, XiaoMiADBridge.mNativeContainer.getChildCount());
    }

    @Test
    public void failedLoadsSendTheErrorsText() {
        // Unity may load right after Init, before Init's posted setup has run.
        XiaoMiADBridge.Init(activity, "app-id", "app-name");
        XiaoMiADBridge.LoadBannerAd("");
        XiaoMiADBridge.LoadFullScreen("", true);
        XiaoMiADBridge.LoadInter("", true);
        XiaoMiADBridge.LoadReward("");
        XiaoMiADBridge.LoadNativeAd("");
        idle();
        // Each empty id makes StandInAd.loadError give code -1, and MMAdError.toString gives this
        // text after the manager's name; the list follows the call order.
        String error = ".OnAdLoadError(MMAdError{errorCode=-1, errorMessage=empty position id})";
        assertEquals(Arrays.asList("XMBannerADMgr" + error, "XMFullScreenADMgr" + error,
                "XMInterstitialADMgr" + error, "XMVideoADMgr" + error, "XMNativeADMgr" + error), unity());
    }

    @Test
    public void messagesReachUnity() {
        XiaoMiADBridge.SendMessageToUnity("GameManager", "OnScore", "42");
        // No Init is needed: the call is expected to pass straight to the stub UnityPlayer, which
        // logs it as object.method(message).
        assertEquals(Arrays.asList("GameManager.OnScore(42)"), unity());
    }
}
