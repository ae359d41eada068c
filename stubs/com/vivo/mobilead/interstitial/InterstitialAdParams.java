// Stand-in for vivo's ad SDK (not served by any registry): only the members this project calls.
package com.vivo.mobilead.interstitial;

import com.vivo.mobilead.model.BackUrlInfo;

public class InterstitialAdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams();
        }
    }
}
