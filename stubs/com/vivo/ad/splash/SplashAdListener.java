// Stand-in for vivo's ad SDK (not served by any registry): only the members this project calls.
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {
    void onADPresent();

    void onADDismissed();

    void onADClicked();

    void onNoAD(AdError error);
}
