// Stand-in for the Xiaomi mediation ad SDK's ad request settings; the SDK can't be had here.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.view.ViewGroup;

/** The settings of one ad request. The stand-in places ads in the containers named here. */
public class MMAdConfig {
    public enum Orientation { ORIENTATION_HORIZONTAL, ORIENTATION_VERTICAL }

    public boolean supportDeeplink;
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;
    public int splashAdTimeOut;
    public int rewardCount;
    public String rewardName;
    public String userId;
    public Orientation interstitialOrientation;

    public ViewGroup bannerContainer;
    public ViewGroup splashContainer;
    public ViewGroup templateContainer;

    public void setBannerContainer(ViewGroup container) { bannerContainer = container; }
    public void setSplashContainer(ViewGroup container) { splashContainer = container; }
    public void setTemplateContainer(ViewGroup container) { templateContainer = container; }

    // Full-screen and reward ads are shown over the activity given to showAd, so these are kept nowhere.
    public void setBannerActivity(Activity activity) {}
    public void setSplashActivity(Activity activity) {}
    public void setInsertActivity(Activity activity) {}
    public void setRewardVideoActivity(Activity activity) {}
}
