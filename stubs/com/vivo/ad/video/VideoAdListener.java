// Stand-in for vivo's ad SDK (not served by any registry): only the members this project calls.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();

    void onAdFailed(String errMsg);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoError(String errMsg);

    void onVideoClose(int type);

    void onVideoCloseAfterComplete();

    void onNetError(String errMsg);

    void onRequestLimit();

    void onFrequency();
}
