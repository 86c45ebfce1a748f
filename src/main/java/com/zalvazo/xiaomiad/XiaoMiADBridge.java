/*
 * Connects a Unity game to the Xiaomi mediation ad SDK through static methods and shared static
 * state. Init must come first: it posts a setup step that stores the activity, stacks four
 * containers on the activity's content view, inflates the native item view and starts the SDK.
 * Each Load method creates its SDK loader on the first call and then requests an ad. On success,
 * the load callback stores the ad and shows it at once. Every load, show, click, close, reward and
 * error event reaches Unity through SendMessageToUnity, with one receiver name per ad kind.
 */
package com.zalvazo.xiaomiad;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

public class XiaoMiADBridge {

    /**
     * Template loader for native ads, created by the first LoadNativeAd; later calls reuse it, so
     * its first position id stays in use.
     */
    private static MMAdTemplate mAdTemplate;

    /**
     * Bound to the main looper, so all posted work runs on the UI thread in posting order, which
     * view and SDK calls need.
     */
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Names of the Unity objects that receive each ad kind's events; SendMessageToUnity passes
     * them as the receiver.
     */
    private static String sRewardTAG = "XMVideoADMgr";
    public static String sSplashTAG = "XMSplashADMgr";
    private static String sBannerTAG = "XMBannerADMgr";
    private static String sInteractionTAG = "XMInterstitialADMgr";
    private static String sFullScreenTAG = "XMFullScreenADMgr";
    private static String sNativeTAG = "XMNativeADMgr";

    /**
     * Created in Init and placed on the activity's content view; the banner, splash and native ads
     * render into them.
     */
    public static FrameLayout mBannerContainer = null;
    public static FrameLayout mSplashContainer = null;
    public static FrameLayout mNativeContainer = null;
    public static FrameLayout mInterContainer = null;
    public static Activity mUnityActivity;
    private static MMBannerAd mBannerAd;
    private static MMAdRewardVideo mAdHorRewardVideo;
    private static MMFeedAd mFeedAd;

    private static MMTemplateAd templateAd = null;

    private static MMAdFullScreenInterstitial mInterstitialAd;
    private static MMAdFullScreenInterstitial mFullScreenAd;
    /**
     * Ads handed back by the full-screen and interstitial load callbacks; the matching Show method
     * needs them already set.
     */
    private static MMFullScreenInterstitialAd interstitialAd;
    private static MMFullScreenInterstitialAd fullScreenAd;
    /**
     * Set only by mRewardVideoAdListener on a successful load; ShowRewardAd dereferences it.
     */
    private static MMRewardVideoAd mRewardAd = null;
    private static MMAdBanner mAdBanner;
    private static ViewGroup        mAdViewContainer;    //广告view的容器
    private static SharedPreferences mSharedPreferences;
    private static View             mView;              //原生广告展示的View
    private static MMAdSplash mAdSplash;
    private static MMAdFeed mmAdFeed;
    private static ViewGroup        mAdContent;         //MiMo广告View
    private static TextView                   mCTAView;           //行动按钮
    public static String SplashPosId;

    private static final String TAG        = "MIActivity";
    private static final String PRIVACY_FILE    = "privacy_file";
    private static final String PRIVACY_KEY     = "privacy_key";

    private static boolean canJump = false;
    /**
     * Splash timeout in milliseconds; LoadSplash overwrites it from the launching intent before
     * each request.
     */
    private static int timeout = 5000;
    /**
     * Set once and never cleared, so the app can initialise only once per process.
     */
    private static boolean mInit = false;
    public static void Init(final Activity activity,String appId,String appName) {
        // The flag is set before the posted setup runs, so a second Init returns at once, even if
        // the first Init's runnable has not run yet. Every Load method except LoadSplash posts
        // its work to the same main looper, so it runs after that runnable even right after Init.
        if(mInit) return;
        mInit=true;

        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mUnityActivity = activity;

                // Each container takes the activity as its context, so Init must run before
                // anything that adds views.
                mBannerContainer = new FrameLayout(activity);
                mSplashContainer = new FrameLayout(activity);
                mNativeContainer = new FrameLayout(activity);
                mInterContainer = new FrameLayout(activity);

                FrameLayout.LayoutParams bannerFLP = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

                // Keeps the banner full width but only as tall as its content, pinned to the top
                // centre of the screen.
                bannerFLP.gravity = Gravity.TOP | Gravity.CENTER;

                FrameLayout.LayoutParams window = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);

                window.gravity = Gravity.CENTER;

                FrameLayout.LayoutParams nativeParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                // Layout params are in pixels, so this box is 960 by 540 px whatever the screen
                // density; these values replace the match and wrap sizes given just above.
                nativeParams.width=960;
                nativeParams.height=540;
                nativeParams.gravity = Gravity.CENTER;

                FrameLayout.LayoutParams inter = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                inter.gravity = Gravity.CENTER;

                // The content view draws children in the order added, so the banner container,
                // added last, draws above the splash, native and interstitial containers.
                mUnityActivity.addContentView(mInterContainer, inter);
                mUnityActivity.addContentView(mNativeContainer, nativeParams);
                mUnityActivity.addContentView(mSplashContainer, window);
                mUnityActivity.addContentView(mBannerContainer, bannerFLP);

                // Not attached to the parent here; ShowNativeAD adds it later. The parent only
                // supplies layout params for the inflated root.
                mView = activity.getLayoutInflater().inflate(R.layout.view_ad_list_item, mNativeContainer, false);
                mAdContent = mView.findViewById(R.id.view_ad_view);
                mCTAView = mView.findViewById(R.id.view_ad_cta);
                mAdViewContainer = mView.findViewById(R.id.view_ad_container);
                // The close button clears the whole native container, template ad included, and
                // sends no event to Unity.
                mView.findViewById(R.id.view_ad_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mNativeContainer.removeAllViews();
                    }
                });

                // Runs inside the posted step because it reads mUnityActivity, which is set only a
                // few lines above.
                initMiMoNewSdk(appId,appName);
            }
        });
    }
        /**
         * 初始化小米广告 SDK
         */
        private static void initMiMoNewSdk(String appId,String appName) {
            // Uses the application context so the SDK does not hold the activity itself. The
            // listener only logs, so Unity is never told whether the mediation config loaded.
            MiMoNewSdk.init(mUnityActivity.getApplicationContext(), appId, appName,
                    new MIMOAdSdkConfig.Builder()
                            .setDebug(false) // 设置是否打印sdk debug日志
                            .build(),
                    new IMediationConfigInitListener() {
                        @Override
                        public void onSuccess() {
                            MLog.d(TAG, "mediation config init success");
                        }
                        @Override
                        public void onFailed(int errorCode) {
                            MLog.d(TAG, "mediation config init failed");
                        }
                    });
        }

    public static void LoadBannerAd(final String posId )
    {

        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mAdBanner==null)
                {
                    // The loader keeps the first position id; a later LoadBannerAd with another id
                    // still requests through this one.
                    mAdBanner = new MMAdBanner(mUnityActivity,posId);
                    mAdBanner.onCreate();

                }
                requestBannerAd();
            }
        });
    }

    public static void LoadSplash(String posId)
    {
        SplashPosId=posId;
        // Empty ids are skipped. Unlike the other Load methods this reads mUnityActivity at call
        // time, so a call made before Init's posted step has run is dropped with no event sent.
        if(mUnityActivity!=null && !"".equals(SplashPosId)) {
            mUnityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    // This uses the argument captured at call time, so a second LoadSplash before
                    // this runs keeps its own id. The next line then clears the field.
                    mAdSplash = new MMAdSplash(mUnityActivity, posId);
                    SplashPosId = "";
                    // Unlike the other ad kinds, a new splash loader is built on every call and
                    // replaces the previous one.
                    mAdSplash.onCreate();

                    // An int extra named timeout on the activity's intent overrides the default,
                    // e.g. 3000 gives a three-second splash timeout.
                    timeout=mUnityActivity.getIntent().getIntExtra("timeout", 5000);

                    requestSplashAd();
                }
            });
        }
    }

    public static void LoadFullScreen(String posId,boolean isHorizontal)
    {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mFullScreenAd==null)
                {
                    // A separate loader from mInterstitialAd, so each keeps its own position id
                    // and reports under its own Unity receiver.
                    mFullScreenAd = new MMAdFullScreenInterstitial(mUnityActivity.getApplication(),posId);
                    mFullScreenAd.onCreate();
                }
                requestFullScreenAd(isHorizontal );
            }
        });
    }

    public static void LoadInter(String posId,boolean isHorizontal)
    {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mInterstitialAd==null)
                {
                    mInterstitialAd = new MMAdFullScreenInterstitial(mUnityActivity.getApplication(),posId);
                    mInterstitialAd.onCreate();
                }
                requestInterstitialAd(isHorizontal );
            }
        });
    }


    public static void LoadReward(String posId)
    {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mAdHorRewardVideo==null)
                {
                    mAdHorRewardVideo = new MMAdRewardVideo(mUnityActivity.getApplication(),
                            posId);
                    mAdHorRewardVideo.onCreate();
                }
                // Always passes true, so the load branch in requestRewardAd is always taken from
                // here.
                requestRewardAd(true );
            }
        });
    }


    public static void LoadNativeAd(String posId)
    {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mAdTemplate==null)
                {
                    // Built from the application rather than the activity. The ad renders into
                    // mNativeContainer, which requestNativeAd passes in its config.
                    mAdTemplate = new MMAdTemplate(mUnityActivity.getApplication(),posId);
                    mAdTemplate.onCreate();
                }
                requestNativeAd();
            }
        });
    }

    /**
     * Needs mAdSplash, the activity and mSplashContainer already set; LoadSplash does this just
     * before calling it.
     */
    private static  void requestSplashAd()
    {
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;

        // Applies the intent-derived timeout read just before this call, e.g. 5000 when no extra
        // is present.
        mmAdConfig.splashAdTimeOut = timeout; //广告超时时间，单位ms
        mmAdConfig.setSplashActivity(mUnityActivity);
        // The splash renders into the full-screen container added in Init, above the native and
        // interstitial ones.
        mmAdConfig.setSplashContainer(mSplashContainer);
        mAdSplash.load(mmAdConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {
                SendMessageToUnity(sSplashTAG, "OnAdSkipped","");
            }

            @Override
            public void onError(MMAdError mmAdError) {
                // Load errors and display errors both arrive here, so Unity gets OnAdLoadError for
                // either.
                SendMessageToUnity(sSplashTAG, "OnAdLoadError",mmAdError.toString());
            }

            @Override
            public void onAdShow() {
                SendMessageToUnity(sSplashTAG, "OnAdShow","");
            }

            @Override
            public void onAdClicked() {
                SendMessageToUnity(sSplashTAG, "OnAdClicked","");
            }

            @Override
            public void onAdDismissed() {
                SendMessageToUnity(sSplashTAG, "OnAdClosed","");
            }
        });
    }


    /**
     * Builds a portrait-sized config with a fixed reward count, name and user id. It loads only
     * when the flag is true; with false nothing is requested and no event is sent.
     */
    public static void requestRewardAd(Boolean isHorizontal)
    {
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;

        mmAdConfig.rewardCount=1;//激励视频的奖励数量
        mmAdConfig.rewardName="金币";//激励视频的奖励名称
        mmAdConfig.userId="test1234";//激励视频的用户id

        mmAdConfig.setRewardVideoActivity(mUnityActivity);

        if(isHorizontal) {
            // The result arrives in mRewardVideoAdListener, which is shared by every reward load.
            mAdHorRewardVideo.load(mmAdConfig, mRewardVideoAdListener);
        }
    }

    /**
     * Needs mFullScreenAd created by LoadFullScreen. The flag only picks the interstitial
     * orientation; image and view sizes stay portrait in both cases.
     */
    public static void requestFullScreenAd(boolean isHorizontal)
    {
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;

        if(isHorizontal)
        {
            // For example, LoadFullScreen(id, true) gives a horizontal ad and false a vertical
            // one.
            mmAdConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        }
        else
        {
            mmAdConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }
        mmAdConfig.setInsertActivity(mUnityActivity);
        mFullScreenAd.load(mmAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // A null ad counts as no fill and is reported as a load error, not passed to
                // ShowFullScreenAd.
                if (mmFullScreenInterstitialAd != null) {
                    fullScreenAd=mmFullScreenInterstitialAd;
                    SendMessageToUnity(sFullScreenTAG, "OnAdLoadOk","");
                    // Shown as soon as it loads, so Unity gets OnAdLoadOk immediately followed by
                    // the show attempt.
                    ShowFullScreenAd();
                } else {
                    SendMessageToUnity(sFullScreenTAG, "OnAdLoadError","加载广告失败，无广告填充");
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                SendMessageToUnity(sFullScreenTAG, "OnAdLoadError",mmAdError.toString());
            }
        });
    }

    /**
     * Same flow as requestFullScreenAd but through mInterstitialAd, storing into interstitialAd
     * and reporting under the interstitial receiver.
     */
    public static void requestInterstitialAd(boolean isHorizontal)
    {
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;

        if(isHorizontal)
        {
            mmAdConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        }
        else
        {
            mmAdConfig.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        }
        mmAdConfig.setInsertActivity(mUnityActivity);
        mInterstitialAd.load(mmAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                if (mmFullScreenInterstitialAd != null) {
                    interstitialAd=mmFullScreenInterstitialAd;
                    SendMessageToUnity(sInteractionTAG, "OnAdLoadOk","");
                    // Loading always leads straight to display; there is no separate show step
                    // from Unity for this kind.
                    ShowInterstitialAd();
                } else {
                    SendMessageToUnity(sInteractionTAG, "OnAdLoadError","加载广告失败，无广告填充");
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                SendMessageToUnity(sInteractionTAG, "OnAdLoadError",mmAdError.toString());
            }
        });
    }

    /**
     * Needs mAdTemplate from LoadNativeAd. The SDK fills mNativeContainer with its view, and
     * ShowNativeAD then adds the item view on top.
     */
    public static void requestNativeAd()
    {
        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.setTemplateContainer(mNativeContainer); //传入父View，SDK返回的view将填充父View进行展示
        mAdTemplate.load(mmAdConfig, new MMAdTemplate.TemplateAdListener() {


            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> nativeAds) {

                if (nativeAds != null && nativeAds.size() > 0) {
                    // Only the first template ad is used; any others in the list are ignored.
                    templateAd=nativeAds.get(0);
                    SendMessageToUnity(sNativeTAG, "OnAdLoadOk","");
                    ShowNativeAD();
                } else {
                    SendMessageToUnity(sNativeTAG, "OnAdLoadError","No Native AD");
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                SendMessageToUnity(sNativeTAG, "OnAdLoadError",error.toString());
            }
        });
    }

    /**
     * Needs mAdBanner and the containers from Init; it runs on the main thread because
     * LoadBannerAd posts it there.
     */
    private static void requestBannerAd()
    {
        //清空Banner容器
        mBannerContainer.removeAllViews();

        MMAdConfig mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageWidth = 320; //参考值
        mmAdConfig.imageHeight = 160; //参考值
        // The requested view is 300 by 45 px. The container still spans the full width, so the SDK
        // decides how the banner sits inside it.
        mmAdConfig.viewWidth = 300;  //view宽，单位为像素
        mmAdConfig.viewHeight = 45; //view高，单位为像素
        mmAdConfig.setBannerContainer(mBannerContainer); //banner容器
        mmAdConfig.setBannerActivity(mUnityActivity);    //banner依附的activity
        mAdBanner.load(mmAdConfig, new MMAdBanner.BannerAdListener() {


            @Override
            public void onBannerAdLoaded(List<MMBannerAd> bannerAds) {

                // An empty or null list sends no event at all, unlike the other kinds, which
                // report no fill as a load error.
                if (bannerAds != null && bannerAds.size() > 0) {
                    SendMessageToUnity(sBannerTAG, "OnAdLoadOk","");
                    mBannerAd=bannerAds.get(0);
                    ShowBannerAd();
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                SendMessageToUnity(sBannerTAG, "OnAdLoadError",error.toString());
            }
        });
    }

    /**
     * Needs mBannerAd set by a successful banner load; render failures reach Unity as OnAdShowFail
     * with the text code-message, e.g. 3-timeout.
     */
    public static void ShowBannerAd()
    {
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                SendMessageToUnity(sBannerTAG, "OnAdShow","");
            }

            @Override
            public void onAdClicked() {
                SendMessageToUnity(sBannerTAG, "OnAdClicked","");
            }

            @Override
            public void onAdDismissed() {
                SendMessageToUnity(sBannerTAG, "OnAdClosed","");
            }

            @Override
            public void onAdRenderFail(int errorCode, String errorMessage) {
                SendMessageToUnity(sBannerTAG, "OnAdShowFail",errorCode+"-"+errorMessage);
            }
        });
    }

    public static void ShowFullScreenAd()
    {
        // The listener is set before showAd, so the first shown and render-failure events are not
        // missed.
        fullScreenAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                SendMessageToUnity(sFullScreenTAG, "OnAdShow","");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                SendMessageToUnity(sFullScreenTAG, "OnAdClicked","");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                SendMessageToUnity(sFullScreenTAG, "OnAdComplete","");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                SendMessageToUnity(sFullScreenTAG, "OnAdClosed","");
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                SendMessageToUnity(sFullScreenTAG, "OnAdSkipped","");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String errorMessage) {
                SendMessageToUnity(sFullScreenTAG, "OnAdShowFail",errorCode+"-"+errorMessage);
            }
        });
        // Shown over mUnityActivity, passed again here even though the load config already named
        // it.
        fullScreenAd.showAd(mUnityActivity);
    }


    /**
     * Needs interstitialAd set by requestInterstitialAd's success callback; events carry the
     * interstitial receiver name.
     */
    public static void ShowInterstitialAd()
    {
        interstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                SendMessageToUnity(sInteractionTAG, "OnAdShow","");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                SendMessageToUnity(sInteractionTAG, "OnAdClicked","");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                SendMessageToUnity(sInteractionTAG, "OnAdComplete","");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                SendMessageToUnity(sInteractionTAG, "OnAdClosed","");
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                SendMessageToUnity(sInteractionTAG, "OnAdSkipped","");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errorCode, String errorMessage) {
                SendMessageToUnity(sInteractionTAG, "OnAdShowFail",errorCode+"-"+errorMessage);
            }
        });
        interstitialAd.showAd(mUnityActivity);
    }


    /**
     * Needs mRewardAd from a successful load. OnAdReward carries no reward details, so Unity gets
     * only the signal.
     */
    public static void ShowRewardAd()
    {
        mRewardAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                SendMessageToUnity(sRewardTAG, "OnAdShow","");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                SendMessageToUnity(sRewardTAG, "OnAdClicked","");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                // Playback errors arrive here and are sent as OnAdShowFail, separate from the load
                // errors sent by the load listener.
                SendMessageToUnity(sRewardTAG, "OnAdShowFail",mmAdError.toString());
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                SendMessageToUnity(sRewardTAG, "OnAdComplete","");
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                SendMessageToUnity(sRewardTAG, "OnAdClosed","");
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                SendMessageToUnity(sRewardTAG, "OnAdReward","");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                SendMessageToUnity(sRewardTAG, "OnAdSkipped","");
            }
        });
        mRewardAd.showAd(mUnityActivity);
    }


    /**
     * Created when the class initialises, so it exists before any reward load. Success stores the
     * ad and shows it at once; a null ad is reported as a load error.
     */
    private static MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            if (mmRewardVideoAd != null) {
                mRewardAd=mmRewardVideoAd;
                SendMessageToUnity(sRewardTAG, "OnAdLoadOk","");
                ShowRewardAd();
            } else {
                SendMessageToUnity(sRewardTAG, "OnAdLoadError","No Reward Ad");
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            SendMessageToUnity(sRewardTAG, "OnAdLoadError",mmAdError.toString());
        }

    };


    /**
     * Needs templateAd from requestNativeAd. Only errors, clicks and dismissals reach Unity;
     * loaded, shown and render-failed events send nothing. Errors here use the method name
     * OnAdError rather than OnAdLoadError or OnAdShowFail.
     */
    public static void ShowNativeAD()
    {
        templateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onError(MMAdError error) {
                SendMessageToUnity(sNativeTAG, "OnAdError",error.toString());
            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdRenderFailed() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClicked() {
                SendMessageToUnity(sNativeTAG, "OnAdClicked","");
            }

            @Override
            public void onAdDismissed() {
                SendMessageToUnity(sNativeTAG, "OnAdClosed","");
            }
        });
        // The item with the close button goes above the template ad; it is moved, not added
        // twice, when an earlier native ad was not closed.
        mNativeContainer.removeView(mView);
        mNativeContainer.addView(mView);
    }

    /**
     * Calls the named method on the Unity object with that name and passes the message string. Any
     * exception is dropped, so a failed send never reaches the SDK callback that made it, and the
     * event is lost without notice.
     */
    public static void SendMessageToUnity(String objectName, String methodName, String message) {
        try {
            UnityPlayer.UnitySendMessage(objectName, methodName, message);
        } catch (Exception e) {
            // 发送失败时忽略
        }
    }

}
