/*
 * Answer of LORROLIO.sdkExit; MainActivity finishes only on success.
 */
package com.lorrolio.until;

public interface HGExitCallback {
    public void onExitSuccess();
    public void onExitFail();
}
