/*
 * Wraps an interstitial ad from the ad SDK that shows itself as soon as it is ready. init stores
 * the activity and callback and builds the ad with its click-back info and a listener that
 * forwards every event to the HGInterstitialCallback. load only starts a request, so init must run
 * before load.
 */
package com.lorrolio.until.ad;

import android.app.Activity;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

public class HGInterstitial {
    private Activity activity;
    private VivoInterstitialAd mInterstitialAd;
    private HGInterstitialCallback hGInterstitialCallback;

    public void init(Activity m_activity, HGInterstitialCallback m_hGInterstitialCallback){
        activity = m_activity;
        hGInterstitialCallback = m_hGInterstitialCallback;

        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder("YOUR_INTERSTITIAL_AD_POS_ID");
        // 设置广告点击跳转落地页
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com", "1");

        builder.setBackUrlInfo(backUrlInfo);  //设置广告点击跳转页
        // 将广告位参数和广告行为监听器传入，完成广告对象的创建
        mInterstitialAd = new VivoInterstitialAd(activity, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                hGInterstitialCallback.onAdShow();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                hGInterstitialCallback.onAdFailed();
            }

            @Override
            public void onAdClick() {
                hGInterstitialCallback.onAdClick();
            }

            @Override
            public void onAdReady() {
                // The callback is told first and the ad is then shown at once, so callers never
                // need to show it themselves.
                hGInterstitialCallback.onAdReady();
                // 广告就绪后立即展示
                if (mInterstitialAd != null) {
                    mInterstitialAd.showAd();
                }
            }

            @Override
            public void onAdClosed() {
                hGInterstitialCallback.onAdClosed();
            }
        });
    }
    public void load(){
        // 加载插屏广告，就绪后自动展示
        mInterstitialAd.load();
    }
}
