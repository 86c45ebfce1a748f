// Stand-in for the Xiaomi mediation ad SDK's loaded reward video; the SDK can't be had here.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

public class MMRewardVideoAd {
    private RewardVideoAdInteractionListener mListener;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    /** The video counts as watched once shown, so it also reports complete and its reward. */
    public void showAd(Activity activity) {
        StandInAd.show(StandInAd.content(activity), "Reward video", Color.rgb(0xb7, 0x1c, 0x1c),
                () -> {
                    mListener.onAdShown(this);
                    mListener.onAdVideoComplete(this);
                    mListener.onAdReward(this, new MMAdReward());
                },
                () -> mListener.onAdClicked(this), () -> mListener.onAdClosed(this));
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);
        void onAdClicked(MMRewardVideoAd ad);
        void onAdError(MMRewardVideoAd ad, MMAdError error);
        void onAdVideoComplete(MMRewardVideoAd ad);
        void onAdClosed(MMRewardVideoAd ad);
        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);
        void onAdVideoSkipped(MMRewardVideoAd ad);
    }
}
