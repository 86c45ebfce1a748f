// Stand-in for the Xiaomi mediation ad SDK's feed ad, only named by a field; the SDK can't be had here.
package com.xiaomi.ad.mediation.feedad;

public class MMFeedAd {
}
