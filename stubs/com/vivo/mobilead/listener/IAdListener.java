// Stand-in for vivo's ad SDK (not served by any registry): only the members this project calls.
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {
    void onAdShow();

    void onAdFailed(VivoAdError error);

    void onAdClick();

    void onAdReady();

    void onAdClosed();
}
