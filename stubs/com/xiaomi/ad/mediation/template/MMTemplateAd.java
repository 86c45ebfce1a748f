// Stand-in for the Xiaomi mediation ad SDK's loaded template ad; the SDK can't be had here.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMTemplateAd {
    private final ViewGroup mContainer;

    MMTemplateAd(ViewGroup container) {
        mContainer = container;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        StandInAd.show(mContainer, "Native ad", Color.rgb(0xe6, 0x51, 0x00),
                listener::onAdShow, listener::onAdClicked, listener::onAdDismissed);
    }

    public interface TemplateAdInteractionListener {
        void onError(MMAdError error);
        void onAdLoaded();
        void onAdRenderFailed();
        void onAdShow();
        void onAdClicked();
        void onAdDismissed();
    }
}
