/*
 * Receives the banner events that HGBanner forwards from the ad SDK.
 */
package com.lorrolio.until.ad;

public interface HGBannerCallback {
    public void onAdShow();
    public void onAdFailed();
    public void onAdClick();
    public void onAdReady();
    public void onAdClosed();
}
