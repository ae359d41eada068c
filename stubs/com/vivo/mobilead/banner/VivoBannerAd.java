// Stand-in for vivo's ad SDK (not served by any registry): only the members this project calls.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.StandIn;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * A banner that is ready and shown at once.
 */
public class VivoBannerAd {
    // only tests set this to false, to make the request fail
    private static boolean fill = true;
    private final View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        adView = StandIn.adView(activity, 0xFFE65100, 320, 50);
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    listener.onAdReady();
                    listener.onAdShow();
                } else {
                    listener.onAdFailed(new VivoAdError());
                }
            }
        }, 0);
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        adView.setVisibility(View.GONE);
    }
}
