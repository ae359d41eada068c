/*
 * Receives failure, click and close events from HGNativeBanner.
 */
package com.lorrolio.until.ad;

public interface HGNativeBannerCallback {
    public void ad_fail();
    public void ad_click();
    public void close_click();
}
