/*
 * Shows a banner ad from the ad SDK inside a full-width container pinned to the top or bottom of
 * the activity, chosen by HGConstans.AD_BANNER_TOP. init adds that container to the activity's
 * content and must run before load, which uses it. load rebuilds the banner and places its view in
 * the container, show and close only toggle that view's visibility, and destroy releases the
 * current banner. Every SDK event is passed on to the HGBannerCallback given to init.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrolio.constan.HGConstans;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

public class HGBanner {

    private Activity activity;
    private VivoBannerAd mBannerAd;
    private RelativeLayout rl;
    /**
     * Current banner view; it stays null until the first load, so show and close do nothing before
     * then.
     */
    private View adView;

    private HGBannerCallback hGBannerCallback;

    public void init(Activity m_activity, HGBannerCallback m_hGBannerCallback){
        activity = m_activity;
        hGBannerCallback = m_hGBannerCallback;
        rl = new RelativeLayout(activity);

        // The container spans the full width and wraps its height, and the same params object is
        // both set on it and passed to addContentView.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        if (HGConstans.AD_BANNER_TOP){
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }else{
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        rl.setLayoutParams(lp);

        activity.addContentView(rl, lp);
    }

    public void destroy(){
        // mBannerAd stays null until the first load, so calling destroy earlier does nothing.
        if (mBannerAd != null){
            mBannerAd.destroy();
        }
    }

    /**
     * Each call builds a new VivoBannerAd and replaces the previous view; the old banner object is
     * destroyed first.
     */
    public void load(){
        // The previous view comes out of the container before the banner that owns it is
        // destroyed; on the first call there is no earlier view yet.
        rl.removeView(adView);
        destroy();
//        横幅广告id
        String BANNER_AD_POS_ID = "YOUR_BANNER_AD_POS_ID";
        // 刷新间隔
        int refreshInterval = 15;
        // 设置广告点击跳转落地页
        BackUrlInfo backUrlInfo = new BackUrlInfo("", "我是Banner的 btn_Name");
        // 传入广告id初始化广告位，传入广告回调接口
        BannerAdParams.Builder builder = new BannerAdParams.Builder(BANNER_AD_POS_ID);
        builder.setRefreshIntervalSeconds(refreshInterval);  //设置广告刷新时间
        builder.setBackUrlInfo(backUrlInfo);  //设置广告点击跳转页
        // Each listener method forwards to hGBannerCallback without arguments, so the VivoAdError
        // details of a failure are not passed on.
        mBannerAd = new VivoBannerAd(activity, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                hGBannerCallback.onAdShow();
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                hGBannerCallback.onAdFailed();
            }

            @Override
            public void onAdClick() {
                hGBannerCallback.onAdClick();
            }

            @Override
            public void onAdReady() {
                hGBannerCallback.onAdReady();
            }

            @Override
            public void onAdClosed() {
                hGBannerCallback.onAdClosed();
            }

        });

        // The ad view wraps its content, is centered horizontally and is aligned to the same edge
        // as the container, so it sits at the top or the bottom as AD_BANNER_TOP says.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.alignWithParent = true;
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        if (HGConstans.AD_BANNER_TOP){
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }else{
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        // 将Banner广告View添加到容器中
        adView = mBannerAd.getAdView();
        adView.setLayoutParams(params);
        rl.addView(adView);

    }

    public void show(){
        // Toggling visibility leaves the loaded banner in place; only load and destroy replace or
        // release it.
        if (adView != null){
            adView.setVisibility(View.VISIBLE);
        }
    }

    public void close(){
        if (adView != null){
            adView.setVisibility(View.GONE);
        }
    }

}
