// Stand-in for vivo's ad SDK (not served by any registry): only the members this project calls.
package com.vivo.mobilead.banner;

import com.vivo.mobilead.model.BackUrlInfo;

public class BannerAdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams();
        }
    }
}
