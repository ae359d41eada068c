// Stand-in for vivo's ad SDK (not served by any registry): only the members this project calls.
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.StandIn;

/**
 * A splash that is presented over the activity at once and dismissed after DISPLAY_MILLIS.
 */
public class VivoSplashAd {
    private static final long DISPLAY_MILLIS = 3000;
    private final Activity activity;
    private final SplashAdListener listener;
    private View adView;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        adView = StandIn.adView(activity, 0xFF4527A0, 0, 0);
        activity.addContentView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onADDismissed();
            }
        }, DISPLAY_MILLIS);
    }

    public void close() {
        adView.setVisibility(View.GONE);
    }
}
