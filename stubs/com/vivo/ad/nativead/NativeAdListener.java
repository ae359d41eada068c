// Stand-in for vivo's ad SDK (not served by any registry): only the members this project calls.
package com.vivo.ad.nativead;

import com.vivo.ad.model.AdError;

import java.util.List;

public interface NativeAdListener {
    void onADLoaded(List<NativeResponse> ads);

    void onNoAD(AdError error);

    void onClick(NativeResponse response);
}
