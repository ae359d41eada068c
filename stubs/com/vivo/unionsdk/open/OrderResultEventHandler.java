// Stand-in for vivo's union SDK (not served by any registry): only the members this project calls.
package com.vivo.unionsdk.open;

public interface OrderResultEventHandler {
    void process(OrderResultInfo info);
}
