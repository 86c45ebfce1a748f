// Stand-in for the Xiaomi mediation ad SDK's banner unit; the SDK can't be had here.
package com.xiaomi.ad.mediation.bannermimo;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.Collections;
import java.util.List;

public class MMAdBanner {
    private final String mPosId;

    public MMAdBanner(Activity activity, String posId) {
        mPosId = posId;
    }

    public void onCreate() {}

    /**
     * Calls the listener before load returns in this stub, unlike the SDK, which requests the ad
     * over the network and calls back later.
     */
    public void load(MMAdConfig config, BannerAdListener listener) {
        MMAdError error = StandInAd.loadError(mPosId);
        if (error != null) {
            listener.onBannerAdLoadError(error);
        } else {
            listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.bannerContainer)));
        }
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);
        void onBannerAdLoadError(MMAdError error);
    }
}
