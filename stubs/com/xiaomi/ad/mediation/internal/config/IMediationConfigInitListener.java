// Stand-in for the Xiaomi mediation ad SDK's init listener; the SDK can't be had here.
package com.xiaomi.ad.mediation.internal.config;

public interface IMediationConfigInitListener {
    void onSuccess();
    void onFailed(int errorCode);
}
