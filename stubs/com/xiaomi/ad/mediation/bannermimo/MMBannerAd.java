// Stand-in for the Xiaomi mediation ad SDK's loaded banner; the SDK can't be had here.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.StandInAd;

public class MMBannerAd {
    private final ViewGroup mContainer;

    MMBannerAd(ViewGroup container) {
        mContainer = container;
    }

    public void show(AdBannerActionListener listener) {
        StandInAd.show(mContainer, "Banner ad", Color.rgb(0x1b, 0x5e, 0x20),
                listener::onAdShow, listener::onAdClicked, listener::onAdDismissed);
    }

    public interface AdBannerActionListener {
        void onAdShow();
        void onAdClicked();
        void onAdDismissed();
        void onAdRenderFail(int errorCode, String errorMessage);
    }
}
