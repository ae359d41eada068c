/*
 * Receives the interstitial events that HGInterstitial forwards from the ad SDK.
 */
package com.lorrolio.until.ad;

public interface HGInterstitialCallback {
    public void onAdShow();
    public void onAdFailed();
    public void onAdClick();
    public void onAdReady();
    public void onAdClosed();
}
