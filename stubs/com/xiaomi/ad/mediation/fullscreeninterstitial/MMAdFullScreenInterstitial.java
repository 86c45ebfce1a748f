// Stand-in for the Xiaomi mediation ad SDK's full-screen and interstitial unit; the SDK can't be had here.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMAdFullScreenInterstitial {
    private final String mPosId;

    public MMAdFullScreenInterstitial(Context context, String posId) {
        mPosId = posId;
    }

    public void onCreate() {}

    /**
     * Answers before load returns in this stub, unlike the SDK, which fetches the ad over the
     * network and calls back later.
     */
    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        MMAdError error = StandInAd.loadError(mPosId);
        if (error != null) {
            listener.onFullScreenInterstitialAdLoadError(error);
        } else {
            listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
        }
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
        void onFullScreenInterstitialAdLoadError(MMAdError error);
    }
}
