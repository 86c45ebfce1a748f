// Part of the stand-in for the Xiaomi mediation ad SDK, which can't be had here: what every ad unit shares.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class StandInAd {
    /** A load fails for an empty position id and fills for any other. */
    public static MMAdError loadError(String posId) {
        return TextUtils.isEmpty(posId) ? new MMAdError(-1, "empty position id") : null;
    }

    /** Full-screen ads cover the activity's content. */
    public static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Shows an ad as one placeholder with a word on it, which reports shown once placed; a tap
     * reports clicked, removes it and reports closed.
     */
    public static void show(ViewGroup parent, String word, int color,
                            Runnable shown, Runnable clicked, Runnable closed) {
        TextView view = new TextView(parent.getContext());
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> {
            clicked.run();
            parent.removeView(v);
            closed.run();
        });
        parent.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        shown.run();
    }
}
