// Stand-in for the Xiaomi mediation ad SDK's reward video unit; the SDK can't be had here.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMAdRewardVideo {
    private final String mPosId;

    public MMAdRewardVideo(Context context, String posId) {
        mPosId = posId;
    }

    public void onCreate() {}

    /**
     * Answers before load returns in this stub, unlike the SDK, which fetches the video over the
     * network first.
     */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        MMAdError error = StandInAd.loadError(mPosId);
        if (error != null) {
            listener.onRewardVideoAdLoadError(error);
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
        }
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
        void onRewardVideoAdLoadError(MMAdError error);
    }
}
