// Stand-in for the Xiaomi mediation ad SDK's template (native) unit; the SDK can't be had here.
package com.xiaomi.ad.mediation.template;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAd;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate {
    private final String mPosId;

    public MMAdTemplate(Context context, String posId) {
        mPosId = posId;
    }

    public void onCreate() {}

    /**
     * Calls the listener before load returns in this stub, unlike the SDK, which requests the ad
     * over the network first.
     */
    public void load(MMAdConfig config, TemplateAdListener listener) {
        MMAdError error = StandInAd.loadError(mPosId);
        if (error != null) {
            listener.onTemplateAdLoadError(error);
        } else {
            listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config.templateContainer)));
        }
    }

    public interface TemplateAdListener {
        void onTemplateAdLoaded(List<MMTemplateAd> ads);
        void onTemplateAdLoadError(MMAdError error);
    }
}
