/*
 * Runs a splash-screen activity that requests a splash ad and then moves on to MainActivity.
 * onCreate calls doInit, which first builds the request parameters in fetchSplashAd and then
 * creates and loads the ad with mSplashAdListener. That order means the builder exists before
 * loadAd reads it. Dismissal, no ad, or a click each end in finishActivity, which starts
 * MainActivity and finishes this activity.
 */
package com.lorrolio.until.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.hwgame.pro.MainActivity;
import com.szyr.hydwmnq.vivo.R;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class HGSplash extends Activity {

    protected SplashAdParams.Builder builder;
    protected VivoSplashAd vivoSplashAd;
    private static final String TAG = "SplashActivity";

    private Context ctx;

    // 记录 onStart 的调用次数
    private int mStartedCount = 0;

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            finishActivity();
        }

        @Override
        public void onNoAD(AdError adError) {
            // When no ad is available, the splash ad is closed before the activity moves on.
            if (vivoSplashAd != null) {
                vivoSplashAd.close();
            }

            finishActivity();
        }

        @Override
        public void onADPresent() {
        }

        @Override
        public void onADClicked() {
            finishActivity();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ctx = this;
        doInit();
    }

    /**
     * Builds the Intent from ctx, which is this activity, for the given class.
     */
    protected void startActivity(Class<? extends Activity> cls) {
        Intent intent = new Intent(ctx, cls);
        startActivity(intent);
    }

    protected void doInit() {
        fetchSplashAd(this);
        loadAd(this, mSplashAdListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mStartedCount++;
    }

    protected void fetchSplashAd(Activity context) {
        // 初始化开屏请求参数类
        builder = new SplashAdParams.Builder("YOUR_SPLASH_AD_POS_ID");
        builder.setFetchTimeout(3);
        // The ad uses the app name from string resources as its title.
        builder.setAppTitle(getString(R.string.app_name));
        builder.setAppDesc("");

        // 设置开屏广告点击跳转地址
        BackUrlInfo backUrlInfo = new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "");
        builder.setBackUrlInfo(backUrlInfo);

        // 开屏方向：横屏
        builder.setSplashOrientation(2);
    }

    protected void loadAd(Activity context, SplashAdListener splashAdListener) {
        vivoSplashAd = new VivoSplashAd(context, splashAdListener, builder.build());
        vivoSplashAd.loadAd();
    }

    /**
     * Starts MainActivity with a new Intent and finishes this activity, so back does not return to
     * the splash.
     */
    private void finishActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these two key codes; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean needStatistics(boolean isForce) {
        if (isForce) {
            // mStartedCount counts onStart calls. After the first onStart it is 1, so a forced
            // check returns false and an unforced one returns true; after a second start, both
            // return false.
            return mStartedCount < 1;
        } else {
            return mStartedCount < 2;
        }
    }

}
