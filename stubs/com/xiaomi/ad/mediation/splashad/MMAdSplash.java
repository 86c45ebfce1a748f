// Stand-in for the Xiaomi mediation ad SDK's splash unit; the SDK can't be had here.
package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;
import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

/** A splash shows in the config's splash container as soon as it loads. */
public class MMAdSplash {
    private final String mPosId;

    public MMAdSplash(Activity activity, String posId) {
        mPosId = posId;
    }

    public void onCreate() {}

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        MMAdError error = StandInAd.loadError(mPosId);
        if (error != null) {
            listener.onError(error);
        } else {
            StandInAd.show(config.splashContainer, "Splash ad", Color.rgb(0x0d, 0x47, 0xa1),
                    listener::onAdShow, listener::onAdClicked, listener::onAdDismissed);
        }
    }

    public interface SplashAdInteractionListener {
        void onAdSkip();
        void onError(MMAdError error);
        void onAdShow();
        void onAdClicked();
        void onAdDismissed();
    }
}
