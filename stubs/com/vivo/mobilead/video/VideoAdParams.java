// Stand-in for vivo's ad SDK (not served by any registry): only the members this project calls.
package com.vivo.mobilead.video;

public class VideoAdParams {
    public static class Builder {
        public Builder(String posId) {
        }

        public VideoAdParams build() {
            return new VideoAdParams();
        }
    }
}
