// Stand-in for vivo's union SDK (not served by any registry): only the members this project calls.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
