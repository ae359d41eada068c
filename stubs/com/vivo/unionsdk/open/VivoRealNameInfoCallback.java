// Stand-in for vivo's union SDK (not served by any registry): only the members this project calls.
package com.vivo.unionsdk.open;

public interface VivoRealNameInfoCallback {
    void onGetRealNameInfoSucc(boolean isAuthentication, int realNameType);

    void onGetRealNameInfoFailed();
}
