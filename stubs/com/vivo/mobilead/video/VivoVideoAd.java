// Stand-in for vivo's ad SDK (not served by any registry): only the members this project calls.
package com.vivo.mobilead.video;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.StandIn;

/**
 * A rewarded video that loads, and on showAd starts, completes and is closed after completion.
 */
public class VivoVideoAd {
    // only tests set this to false, to make the request fail
    private static boolean fill = true;
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                if (fill) {
                    listener.onAdLoad();
                } else {
                    listener.onAdFailed("no ad");
                }
            }
        }, 0);
    }

    public void showAd(Activity activity) {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onVideoStart();
                listener.onVideoCompletion();
                listener.onVideoCloseAfterComplete();
            }
        }, 0);
    }
}
