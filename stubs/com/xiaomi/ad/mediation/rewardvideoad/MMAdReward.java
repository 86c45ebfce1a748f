// Stand-in for the Xiaomi mediation ad SDK's reward; the SDK can't be had here.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
