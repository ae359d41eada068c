/*
 * Receives failure, click and close events from HGNative.
 */
package com.lorrolio.until.ad;

public interface HGNativeCallback {
    public void ad_fail();
    public void ad_click();
    public void close_click();
}
