// Stand-in for the Xiaomi mediation ad SDK's loaded full-screen ad; the SDK can't be had here.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.graphics.Color;

import com.xiaomi.ad.mediation.StandInAd;

public class MMFullScreenInterstitialAd {
    private FullScreenInterstitialAdInteractionListener mListener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        StandInAd.show(StandInAd.content(activity), "Full screen ad", Color.rgb(0x4a, 0x14, 0x8c),
                () -> mListener.onAdShown(this), () -> mListener.onAdClicked(this), () -> mListener.onAdClosed(this));
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);
        void onAdClicked(MMFullScreenInterstitialAd ad);
        void onAdVideoComplete(MMFullScreenInterstitialAd ad);
        void onAdClosed(MMFullScreenInterstitialAd ad);
        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMessage);
    }
}
