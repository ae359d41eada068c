// Stand-in for vivo's ad SDK (not served by any registry): only the members this project calls.
package com.vivo.mobilead.nativead;

public class NativeAdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public NativeAdParams build() {
            return new NativeAdParams();
        }
    }
}
