/*
 * Receives rewarded-video events from HGMovie: load success, failures, request frequency and how
 * playback ended.
 */
package com.lorrolio.until.ad;

public interface HGMovieCallback {
    public void onAdSuccess();
    public void onAdFailed();
    public void onAdClick();
    public void onVideoPlayStart();
    public void onFrequency();
    public void onVideoPlayError();
    public void onVideoPlayClose();
    public void onVideoPlayComplete();
    public void onLandingPageOpen();
    public void onLandingPageClose();
}
