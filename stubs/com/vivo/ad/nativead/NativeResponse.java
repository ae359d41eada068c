// Stand-in for vivo's ad SDK (not served by any registry): only the members this project calls.
package com.vivo.ad.nativead;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * One native ad: a title, a description and one image, with no icon and no ad mark. Its image URL
 * names no host, so fetching it needs no network.
 */
public class NativeResponse {
    private final NativeAdListener listener;

    public NativeResponse(NativeAdListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return "vivo广告";
    }

    public String getDesc() {
        return "这是一条广告";
    }

    public List<String> getImgUrl() {
        return Collections.singletonList("file:///vivo_ad_image.png");
    }

    public String getIconUrl() {
        return null;
    }

    public String getAdMarkUrl() {
        return null;
    }

    public String getAdMarkText() {
        return null;
    }

    public String getAdTag() {
        return null;
    }

    /**
     * A click on the view is reported to the listener.
     */
    public void registerView(View view, View closeView) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(NativeResponse.this);
            }
        });
    }
}
