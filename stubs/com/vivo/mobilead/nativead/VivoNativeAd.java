// Stand-in for vivo's ad SDK (not served by any registry): only the members this project calls.
package com.vivo.mobilead.nativead;

import android.app.Activity;

import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.StandIn;

import java.util.Collections;

/**
 * Each request gets one native ad.
 */
public class VivoNativeAd {
    private final NativeAdListener listener;

    public VivoNativeAd(Activity activity, NativeAdParams params, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(new Runnable() {
            @Override
            public void run() {
                listener.onADLoaded(Collections.singletonList(new NativeResponse(listener)));
            }
        }, 0);
    }
}
